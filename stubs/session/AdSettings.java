package session;

/**
 * Stand-in for an internal of media3-session that copied branches name (the controller record a
 * session hands its results to); only its listener type is used.
 */
public class AdSettings {
    /** A connected controller, as the copied session branches pass it around. */
    public interface AdSettingsListener {
    }
}
