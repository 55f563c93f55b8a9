/*
 * Resume frame for SongCache.getTodayPlaylist that stores the cache, the resume result and a
 * label. On resume it sets the label's sign bit, the Kotlin marker for a resume, and then calls
 * getTodayPlaylist again with itself as the continuation so the method can find its saved state.
 */
package app.util;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.LocalStorageUtil", f = "LocalStorageUtil.kt", l = {219}, m = "getTodayPlaylist")
public final class TodayPlaylistFetchContinuation extends ContinuationImpl {

    public SongCache storageRef;
    public Object result;
    public int label;
    public final SongCache storage;
    public TodayPlaylistFetchContinuation(SongCache songCache, Continuation continuation) {
        super(continuation);
        this.storage = songCache;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return storage.getTodayPlaylist(this);
    }

}
