package nd;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for an internal of Firebase Sessions (its session-data store factory) that a copied
 * branch calls. This build keeps no session data store, so it gives none.
 */
public final class r_2 {
    private r_2() {
    }

    public static Object a(Object component, ReplaceFileCorruptionHandler corruptionHandler, CoroutineScope scope,
                           Function0 produceFile) {
        return null;
    }
}
