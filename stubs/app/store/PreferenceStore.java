package app.store;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch (app.files.ActionLambda) calls:
 * its session data store, which keeps the session id under KEY.
 */
public class PreferenceStore {
    public static final String KEY = "session_id";

    /** The session id last written. */
    public volatile String sessionId;

    public void write(PreferenceEditor editor, String value) {
        sessionId = value;
    }
}
