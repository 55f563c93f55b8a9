package operations;

import java.util.concurrent.Executor;

/** Stand-in for an internal of WorkManager that a copied branch calls (app.ads5.AdSdkInitializer): runs a named operation on the executor. */
public final class Operations {
    private Operations() {
    }

    public static void launchOperation(Object tracer, String label, Executor executor, Runnable block) {
        executor.execute(block);
    }
}
