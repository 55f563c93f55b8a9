/*
 * Suspended-call frame for a SongCache operation that keeps the cache, the resume result and a
 * state label. On resume it stores the result, sets the label's sign bit to mark a resume under
 * the Kotlin coroutine convention, and calls getUserGender again with itself as the continuation.
 */
package app.util;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.LocalStorageUtil", f = "LocalStorageUtil.kt", l = {197}, m = "getTodayFirstLetter")
public final class FirstLetterContinuation extends ContinuationImpl {
    public final SongCache localStorage;
    public Object result;
    public int label;

    public FirstLetterContinuation(SongCache songCache, Continuation continuation) {
        super(continuation);
        this.localStorage = songCache;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return localStorage.getUserGender(this);
    }

}
