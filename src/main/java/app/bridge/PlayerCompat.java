/*
 * Static wrappers over single Android calls: registering receivers with flag 4, creating an audio
 * focus request builder, seeking to the previous sync frame, and switching off Safe Browsing on a
 * WebView's settings. noOp has an empty body.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.webkit.WebSettings;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import session.IncludedListBinding;

public final class PlayerCompat {

    public static Intent registerPlaybackReceiver(PlaybackService service, IncludedListBinding.ActionReceiver receiver, IntentFilter filter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, and the return value is whatever
        // registerReceiver returns for the filter.
        return service.registerReceiver(receiver, filter, 4);
    }

    public static AudioFocusRequest.Builder newFocusRequestBuilder() {
        // Focus type 1 is AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(1);
    }

    public static void noOp() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void seekToPrevSync(MediaPlayer player, long position) {
        // SEEK_PREVIOUS_SYNC lands on the sync frame at or before the position.
        player.seekTo(position, MediaPlayer.SEEK_PREVIOUS_SYNC);
    }

    public static void disableSafeBrowsing(WebSettings settings) {
        // Changes only the settings object passed in, so other WebViews keep their own setting.
        settings.setSafeBrowsingEnabled(false);
    }
}
