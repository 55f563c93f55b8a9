package session;

/**
 * Stand-in for an internal of media3-session (the session stub: its task form, and the dispatch of a
 * library session's task) that a copied branch (app.discover.CallbackAdapter) names under this name,
 * which no served version exposes; kept so CallbackAdapter compiles.
 */
public class SessionStub {
    public interface SessionTask {
        Object run(app.session.AdSdkHost host, AdSettings.AdSettingsListener controller, int seq);
    }

    /** Runs the task for the library session and returns its result; the stand-in has no controller to send it to. */
    public static Object dispatchForLibrary(LibrarySessionHost host, AdSettings.AdSettingsListener controller, int seq,
            SessionTask task, PendingTask pending) {
        return task.run(host, controller, seq);
    }
}
