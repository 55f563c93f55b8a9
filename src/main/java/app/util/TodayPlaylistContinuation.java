/*
 * Suspended-call frame for a SongCache playlist operation, holding the cache, the resume result, a
 * state label, and playlist, app and offset fields. On resume it saves the result, sets the
 * label's sign bit to signal a resume, and calls collectPlaylistSongs with 0 and itself as the
 * continuation.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;


import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.LocalStorageUtil", f = "LocalStorageUtil.kt", l = {229}, m = "todayPlaylist")
public final class TodayPlaylistContinuation extends ContinuationImpl {
    public final SongCache storage;
    public Object result;
    public int label;

    public TodayPlaylistContinuation(SongCache songCache, Continuation continuation) {
        super(continuation);
        this.storage = songCache;
    }

    public ArrayList playlist;

    public MyApp app;

    public int offset;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        SongCache songCache = SongCache.INSTANCE;
        return this.storage.collectPlaylistSongs(0, this);
    }

}
