package zb;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for an internal of Firebase's component runtime (a lazily filled set; its real name is lost in the copy) that app.tasks.TaskRunnable's last kind fills. */
public class n_2 {
    /** Providers queued until the set exists. */
    public final Set<Object> a = ConcurrentHashMap.newKeySet();
    /** The set's values, once it exists. */
    public Set<Object> b;
}
