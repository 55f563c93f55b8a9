package session;

import androidx.media3.common.Player;

/**
 * Stand-in for an internal of media3-session that a copied branch calls: the session
 * implementation holder (sessionImpl.player) and its ready-listener form.
 */
public class IncludedListBinding {
    public final SessionImpl sessionImpl = new SessionImpl();

    public interface OnReadyListener {
        void onReady(AdSettings.AdSettingsListener listener);
    }

    /** A broadcast receiver of the session, which app.bridge.PlayerCompat registers. */
    public abstract static class ActionReceiver extends android.content.BroadcastReceiver {
    }

    public static class SessionImpl {
        /** The session's player; null until a session sets one. */
        public Player player;
    }
}
