package session;

import android.os.RemoteException;

/**
 * Stand-in for an internal of media3-session that a copied branch calls: a remote session with
 * the handle its results are sent under, and the call form run against a controller's binder.
 */
public class RemoteSession {
    public Object handle;

    public interface ControllerCall {
        void attachTo(ControllerBinder binder, int sizeType) throws RemoteException;
    }
}
