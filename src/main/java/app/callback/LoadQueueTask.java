package app.callback;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.List;

import kotlin.jvm.functions.Function0;

import s3.c2_2;

public final class LoadQueueTask implements Function0 {
    public final PlaybackService service;
    public final String mediaId;
    public final c2_2.a_2 callback;

    public LoadQueueTask(PlaybackService service, String mediaId, c2_2.a_2 callback) {
        this.service = service;
        this.mediaId = mediaId;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // currentTitle is set before the lookup, so it changes even when the lookup fails and -3
        // is returned.
        service.currentTitle = mediaId;
        List<t1.q_2> items = service.getMediaItemProvider().getChildren(mediaId);
        return items == null ? s3.o_2.b(-3) : s3.o_2.d(items, callback);
    }
}
