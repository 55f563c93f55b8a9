/*
 * Resets the time-off screen's states on every touch event of the view it is attached to, and
 * never consumes the touch.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;

public final class TouchHideListener implements View.OnTouchListener {
    public final TimeOffActivity activity;

    public TouchHideListener(TimeOffActivity timeOffActivity) {
        this.activity = timeOffActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.resetTimeOffStates();
        // Returning false leaves the event unconsumed, so the view still handles it as usual, for
        // example focus or click.
        return false;
    }
}
