package taskcall;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Firebase internal (its real name is lost in the copy) that supplies the next task
 * of a chain; app.bridge.SwitchingCallback calls it as a task continuation.
 */
public interface TaskSupplier {
    Task<?> call();
}
