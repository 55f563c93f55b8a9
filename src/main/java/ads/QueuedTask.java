package ads;

/**
 * A task queued to run later on a Runnable of this package (TaskRunnable / DispatchRunnable kind 0,
 * which call execute()).
 */
public interface QueuedTask {
    void execute();
}
