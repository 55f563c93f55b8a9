/*
 * Stand-in for an internal of the Facebook SDK's instrumentation (not served) that app.anr.AnrDetector
 * calls: whether a thread is running the SDK's own code, read from the thread's stack frames.
 */
package report;

public final class ThreadChecker {
    private ThreadChecker() {
    }

    public static boolean isValidThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith("com.facebook.")) {
                return true;
            }
        }
        return false;
    }
}
