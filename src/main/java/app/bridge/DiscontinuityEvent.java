/*
 * Event object for a listener set: it keeps a discontinuity reason and the old and new playback
 * positions, and delivers them to each player listener passed to invoke.
 */
package app.bridge;

import androidx.media3.common.Player;

import androidx.media3.common.util.ListenerSet;

public final class DiscontinuityEvent implements ListenerSet.Event {
    public final int reason;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public DiscontinuityEvent(int i, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.reason = i;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        listener.onPositionDiscontinuity(this.reason);
        // Both overloads are called, the reason-only one first, so a listener that overrides
        // either overload still receives the discontinuity.
        listener.onPositionDiscontinuity(this.oldPosition, this.newPosition, this.reason);
    }
}
