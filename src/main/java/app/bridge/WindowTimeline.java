/*
 * Wraps a timeline so that each period it returns is flagged as a placeholder. For periods whose
 * window is live, the ad state is also replaced with none.
 */
package app.bridge;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class WindowTimeline extends ForwardingTimeline {

    /**
     * A single reused window avoids allocating on every lookup, so concurrent getPeriod calls
     * would share it.
     */
    public final Timeline.Window window = new Timeline.Window();

    public WindowTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Timeline.Period result = this.timeline.getPeriod(periodIndex, period, setIds);
        // The window is looked up with a default position projection of 0.
        if (this.timeline.getWindow(result.windowIndex, this.window, 0L).isLive()) {
            // The id, uid, window index, duration and in-window position are copied from the
            // passed period, while the ad state becomes NONE and the placeholder flag becomes
            // true.
            result.set(period.id, period.uid, period.windowIndex, period.durationUs, period.positionInWindowUs,
                    AdPlaybackState.NONE, true);
        } else {
            result.isPlaceholder = true;
        }
        return result;
    }
}
