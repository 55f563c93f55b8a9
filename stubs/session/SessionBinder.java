package session;

import android.os.RemoteException;

/**
 * Stand-in for an internal of media3-session (a session, with the token it sends its controllers and
 * the form of a call run against each) that a copied branch (app.discover.CallbackAdapter) names
 * under this name, which no served version exposes; kept so CallbackAdapter compiles.
 */
public class SessionBinder {
    public Object sessionToken;

    public interface RemoteCall {
        void call(RemoteController controller, int seq) throws RemoteException;
    }
}
