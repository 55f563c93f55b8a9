package app.session;

/** Stand-in for an internal of media3-session that a copied branch calls: the session stub and its task type. */
public class SessionStub {
    public interface SessionTask {
        Object execute(AdSdkHost host, SessionCore.AdSettingsListener listener, int seq);
    }
}
