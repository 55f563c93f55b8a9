package app.callback;

import android.os.SystemClock;

import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import app.library.MediaItemProvider;

import java.util.List;

import kotlin.jvm.functions.Function0;

import s3.c2_2;
import s3.t2_2;

public final class LoadChildrenTask implements Function0 {
    public final PlaybackService service;
    public final String parentId;
    public final MediaSessionCallback owner;
    public final t2_2.e_2 key;
    public final c2_2.b_2 listener;
    public final c2_2.a_2 callback;

    public LoadChildrenTask(PlaybackService service, String parentId, MediaSessionCallback owner, t2_2.e_2 key, c2_2.b_2 listener, c2_2.a_2 callback) {
        this.service = service;
        this.parentId = parentId;
        this.owner = owner;
        this.key = key;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        MediaItemProvider provider = service.getMediaItemProvider();
        String id = parentId;
        List<t1.q_2> items = provider.getChildren(id);
        // An unknown parent returns -3 and registers nothing in pendingTasks.
        if (items == null) {
            return s3.o_2.b(-3);
        }
        // Registered before notifying, so ReportProgressTask reports this folder again for key. A
        // repeated key replaces its earlier folder.
        owner.pendingTasks.put(key, id);
        listener.c(key, id, items.size(), callback);
        long now = SystemClock.elapsedRealtime();
        // The result carries only the time. Items reach the caller through listener.
        return new s3.o_2<>(0, now, null, null, null, 1);
    }
}
