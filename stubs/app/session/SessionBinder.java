package app.session;

import android.os.RemoteException;

/** Stand-in for an internal of media3-session that a copied branch calls: the binder a remote call goes through. */
public interface SessionBinder {
    void dispatch(Object controllerStub, int seq) throws RemoteException;
}
