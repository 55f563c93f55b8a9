package app.playlist4;

import org.jetbrains.annotations.NotNull;

@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.extensions.PlayListExtKt", f = "PlayListExt.kt", l = 22, m = "isFavorite")
public final class IsFavoriteContinuation extends bk.c_2 {

    public Object result;
    public int signState;

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return PlayListExtKt.isFavorite(null, this);
    }

    public IsFavoriteContinuation() {
        super(null);
        // The no-argument constructor always throws.
        throw null;
    }

    public IsFavoriteContinuation(zj.b_2 continuation) {
        super(continuation);
    }

}
