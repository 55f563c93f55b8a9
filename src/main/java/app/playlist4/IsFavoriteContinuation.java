/*
 * Holds the suspended state of the isFavorite call. When resumed, it stores the incoming value in
 * result, sets the top bit of signState and calls PlayListExtKtKt.isFavorite again with itself as
 * the continuation.
 */
package app.playlist4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.extensions.PlayListExtKt", f = "PlayListExt.kt", l = 22, m = "isFavorite")
public final class IsFavoriteContinuation extends ContinuationImpl {

    /**
     * Value the coroutine was resumed with, stored before isFavorite is entered again.
     */
    public Object result;
    public int signState;

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return PlayListExtKtKt.isFavorite(null, this);
    }

    public IsFavoriteContinuation() {
        super(null);
        throw null;
    }

    public IsFavoriteContinuation(Continuation continuation) {
        super(continuation);
    }

}
