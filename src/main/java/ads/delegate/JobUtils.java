/*
 * Cancels a coroutine Job only when it is non-null and active, and prints and swallows any error,
 * so callers need no checks of their own.
 */
package ads.delegate;

import kotlinx.coroutines.Job;


public final class JobUtils {
    public static final void cancelJob(Job job) {
        try {
            if (job != null && job.isActive()) {
                job.cancel(null);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
