package app.session;

import android.os.RemoteException;

/** Stand-in for an internal of media3-session that a copied branch calls: the controller implementation and its remote-call type. */
public class ControllerImpl {
    public Object controllerStub;

    public interface RemoteCall {
        void run(SessionBinder binder, int seq) throws RemoteException;
    }
}
