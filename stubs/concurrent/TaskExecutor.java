package concurrent;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Firebase Messaging that a copied branch uses (ads.TaskRunnable kind 8):
 * the executor that runs task listeners directly on the calling thread.
 */
public final class TaskExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
