package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayMediaTask implements Function0 {
    public final PlaybackService service;
    public final String mediaId;

    public PlayMediaTask(PlaybackService service, String mediaId) {
        this.service = service;
        this.mediaId = mediaId;
    }

    @Override
    public final Object invoke() {
        // An unknown mediaId does nothing. A found item is passed to the player thread, not played
        // here.
        t1.q_2 item = service.getMediaItemProvider().getItem(mediaId);
        if (item != null) {
            service.postOnPlayerThread(new ServiceTask(0, item, service));
        }
        return Unit.INSTANCE;
    }
}
