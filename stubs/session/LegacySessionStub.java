package session;

import concurrent.PendingResult;

/**
 * Stand-in for a media-session internal (the legacy session stub; its real name is lost in the
 * copy) that a copied branch of app.bridge.SwitchRunnable hands a finished result to.
 */
public class LegacySessionStub {
    /** The future's value when it finished with one, else null. */
    public static Object getDoneOrNull(PendingResult future) {
        return future.failure == null && !future.cancelled ? future.value : null;
    }

    /** Sends the result to the controller; the stand-in has no controller. */
    public void handleResult(Object controller, SessionResult result) {
    }
}
