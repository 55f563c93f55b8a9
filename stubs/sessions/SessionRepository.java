package sessions;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch calls: the session data
 * repository, whose generator makes a fresh session after corrupted data.
 */
public class SessionRepository {
    public final Generator generator = new Generator();

    public SessionRepository() {
    }

    /** The repository as the sessions DI factory builds it (ads.interstitial.AdEventForwarder kind 1). */
    public SessionRepository(android.content.Context context, UuidGenerator uuidGenerator) {
    }

    public static class Generator {
        /** A fresh session record; previous (may be null) is the session it follows. */
        public Object newSession(Object previous) {
            return new Object();
        }
    }
}
