package work;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of WorkManager (its implementation object) that a copied branch reads
 * (app.ads5.AdSdkInitializer): the configuration's tracer and the serial task executor.
 */
public class WorkScheduler {
    private static WorkScheduler instance;

    public final Configuration configuration = new Configuration();
    public final TaskExecutor taskExecutor = new TaskExecutor();

    public static synchronized WorkScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new WorkScheduler();
        }
        return instance;
    }

    public static class Configuration {
        /** The tracer operations are traced with; the stand-in traces nothing. */
        public final Object tracer = null;
    }

    public static class TaskExecutor {
        /** Runs work in order, on the calling thread. */
        public Executor serialExecutor() {
            return Runnable::run;
        }
    }
}
