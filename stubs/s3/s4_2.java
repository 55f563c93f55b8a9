package s3;

import android.os.IBinder;

/**
 * Stand-in for an internal of media3-session that a copied branch calls: the session stub with
 * its connected controllers (w: look up by binder with g, remove with m) and the task wrapper X0.
 */
public class s4_2 {
    public final Controllers w = new Controllers();

    /** Wraps a session task; the stand-in hands it back unchanged. */
    public static Object X0(Object task) {
        return task;
    }

    public static class Controllers {
        /** The controller registered under binder; the stand-in has none. */
        public Object g(IBinder binder) {
            return null;
        }

        public void m(Object controllerInfo) {
        }
    }
}
