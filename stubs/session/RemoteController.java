package session;

import android.os.RemoteException;

/**
 * Stand-in for an internal of media3-session (a connected controller's callback) that a copied branch
 * (app.discover.CallbackAdapter) names under this name, which no served version exposes; kept so
 * CallbackAdapter compiles.
 */
public interface RemoteController {
    void send(Object token, int seq) throws RemoteException;
}
