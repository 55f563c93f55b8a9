package session;

import android.os.RemoteException;

/**
 * Stand-in for an internal of media3-session that a copied branch calls: the controller's binder,
 * to which a session sends a result. The stand-in has no controller on the other side.
 */
public class ControllerBinder {
    public void sendResult(Object handle, int sizeType) throws RemoteException {
    }
}
