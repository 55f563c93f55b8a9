package app.bridge;

import media.PlayerApi;

import util.ListenerList;

public final class DiscontinuityEvent implements ListenerList.Event {
    public final int reason;
    public final PlayerApi.PositionInfo oldPosition;
    public final PlayerApi.PositionInfo newPosition;

    public DiscontinuityEvent(int i, PlayerApi.PositionInfo oldPosition, PlayerApi.PositionInfo newPosition) {
        this.reason = i;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object obj) {
        // Both callbacks fire, the reason-only one first, so a listener overriding either one
        // receives the discontinuity.
        PlayerApi.Listener listener = (PlayerApi.Listener) obj;
        listener.onPositionDiscontinuity(this.reason);
        listener.onPositionJump(this.reason, this.oldPosition, this.newPosition);
    }
}
