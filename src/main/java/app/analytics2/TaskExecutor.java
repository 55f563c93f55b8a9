/*
 * Holds a shared thread pool for background tasks and a single-threaded scheduler, both created
 * once when the class loads. submit hands a task to the pool and, if submission throws, runs it on
 * the calling thread instead and returns null.
 */
package app.analytics2;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {

    public static final ThreadPoolExecutor executor;
    public static final ScheduledExecutorService scheduler;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // Because the LinkedBlockingQueue is unbounded, the pool never grows past its core size
        // and extra tasks wait in the queue, so with 4 CPUs at most 5 threads run.
        executor = new ThreadPoolExecutor(
                cpuCount + 1,            // corePoolSize
                cpuCount * 2 + 1,        // maximumPoolSize
                1L,                      // keepAliveTime
                TimeUnit.SECONDS,        // time unit
                new LinkedBlockingQueue<Runnable>()
        );
        // Core threads also exit after one idle second, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);

        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * يرسل مهمة للـ executor ويعيد Future (قد يكون null).
     * يحاول submit عادي، وإذا فشل يفيد بـ run مباشر.
     */
    public static Future<?> submit(Runnable runnable) {
        Future<?> future = null;
        try {
            try {
                future = executor.submit(runnable);
            } catch (Throwable e) {
                // تجاهل
            }
            // Runs the task on the calling thread when submission threw, for example a
            // RejectedExecutionException after shutdown; an exception from that run is printed,
            // not rethrown.
            if (future == null) {
                runnable.run();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return future;
    }
}
