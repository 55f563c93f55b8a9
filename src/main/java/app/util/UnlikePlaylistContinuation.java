/*
 * Resume frame for a SongCache recent-songs operation, holding the cache, the resume result, a
 * state label, and playlist, app and offset fields. invokeSuspend saves the result, marks the
 * label's sign bit as a resume, and calls collectRecentSongs with 0 and itself as the
 * continuation.
 */
package app.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;


import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.LocalStorageUtil", f = "LocalStorageUtil.kt", l = {279}, m = "uLikePlaylist")
public final class UnlikePlaylistContinuation extends ContinuationImpl {
    public final SongCache storage;
    public Object result;
    public int label;

    public UnlikePlaylistContinuation(SongCache songCache, Continuation continuation) {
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
        return this.storage.collectRecentSongs(0, this);
    }

}
