package app.session;

/** Stand-in for an internal of media3-session that a copied branch calls: holder of the controller-listener type. */
public final class SessionCore {
    private SessionCore() {
    }

    /** A connected controller's callback. */
    public interface AdSettingsListener {
    }
}
