/*
 * Only passes the playback service to the v_2 constructor and adds nothing else.
 */
package app.playback.control;

import app.bridge.v_2;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

public final class ServiceBinding extends v_2 {
    public ServiceBinding(PlaybackService p) {
        super(p);
    }
}
