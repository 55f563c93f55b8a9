package app.bridge;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * Stand-in for an internal of media3 (the player's listener event for a skip-silence change,
 * sent by the copied app.media.VolumeChangeTask): tells each listener the new setting.
 */
public final class SkipSilenceChangedEvent implements ListenerSet.Event<Player.Listener> {
    private final boolean enabled;

    public SkipSilenceChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onSkipSilenceEnabledChanged(enabled);
    }
}
