/*
 * Called with the playback service after an item transition; when the reason is 0
 * (MEDIA_ITEM_TRANSITION_REASON_REPEAT) and the saved mode is stop after current track, it rewinds
 * the current item and pauses instead of replaying it.
 */
package app.playback.control;

import app.callback.PlaybackMode;

import prefs.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopAfterTrackAction implements Function1 {
    public final int reason;

    public StopAfterTrackAction(int i) {
        this.reason = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a PlaybackService, otherwise the cast throws ClassCastException.
        SimpleMusicPlayer mp = ((com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService) obj).player;
        if (this.reason == 0) {
            // Rewinds and pauses when the saved mode is "stop after current track".
            PlaybackMode mode = (PlaybackMode) PlaybackMode.setting.get(PreferenceStore.getInt("playback_setting", 1));
            if (mode == PlaybackMode.STOP_AFTER_CURRENT_TRACK) {
                mp.seekTo(0L);
                mp.pause();
            }
        }
        return Unit.INSTANCE;
    }
}
