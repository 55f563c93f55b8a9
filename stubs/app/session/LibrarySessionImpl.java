package app.session;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an internal of media3-session that a copied branch calls: a library session that keeps its registered controllers; its loader answers every request
 * with an empty result.
 */
public class LibrarySessionImpl implements AdSdkHost {
    public final List<SessionCore.AdSettingsListener> controllers = new ArrayList<>();
    public final Loader loader = new Loader();

    public void registerController(SessionCore.AdSettingsListener listener) {
        controllers.add(listener);
    }

    public static class Loader {
        public ListenableFuture<Object> load(String id) {
            return Futures.immediateFuture(null);
        }
    }
}
