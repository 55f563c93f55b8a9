package tasks;

import java.util.concurrent.Executor;

/** Stand-in for an internal of the Play services tasks library that a copied branch uses: the executor running work on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
