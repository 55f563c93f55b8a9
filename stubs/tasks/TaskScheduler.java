package tasks;

import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for an internal of Firebase (the delegating scheduled future of its executors: the
 * action that schedules a run and the context a run reports to) that copied branches call.
 * An error reported to it is kept as the failure.
 */
public class TaskScheduler {
    public volatile Throwable failure;

    public void onError(Throwable error) {
        failure = error;
    }

    /** What a scheduled run reports to. */
    public static class Context {
        public final TaskScheduler outer;

        public Context(TaskScheduler outer) {
            this.outer = outer;
        }
    }

    /** Schedules one run for a context. */
    public interface ScheduleAction {
        ScheduledFuture schedule(Context context);
    }
}
