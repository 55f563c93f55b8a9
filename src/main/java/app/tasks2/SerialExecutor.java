/*
 * Runs enqueued runnables one at a time, in submission order, by chaining each one onto the
 * previous Task. execute skips this chain and hands the runnable straight to the executor.
 */
package app.tasks2;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** Chains enqueued runnables one after another on an underlying executor. */
public final class SerialExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService executor;

    // Tail of the chain; guarded by lock.
    public Task<?> lastTask = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public Task<Void> enqueue(Runnable task) {
        // The lock makes reading and replacing lastTask one step, so two concurrent callers cannot
        // chain onto the same tail.
        synchronized (lock) {
            // continueWithTask runs after the previous task finishes, whether it succeeded or
            // failed, so a runnable that throws does not stop later ones.
            lastTask = lastTask.continueWithTask(executor, previous -> { task.run(); return Tasks.forResult(null); });
            return (Task) lastTask;
        }
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
