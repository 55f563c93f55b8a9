package m9;

import j9.e_2;

/** Stand-in for an internal of Google's data transport (a transport; its real name is lost in the copy) that app.tasks.TaskRunnable kind 5 flushes. */
public class t_2 {
    public final Context a = new Context();

    /** The transport's context. */
    public static class Context {
        public Object d(e_2 priority) {
            return priority;
        }
    }
}
