package app.playlist4;

import org.jetbrains.annotations.NotNull;

@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.extensions.PlayListExtKt", f = "PlayListExt.kt", l = 34, m = "togglePlaylist")
public final class TogglePlaylistContinuation extends bk.c_2 {

    public Object result;
    public int signState;


    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.signState |= Integer.MIN_VALUE;
        return PlayListExtKt.togglePlaylist(null, null, false, 0L, this);
    }

    public TogglePlaylistContinuation() {
        super(null);
        // The no-argument constructor always throws.
        throw null;
    }


    public TogglePlaylistContinuation(zj.b_2 continuation) {
        super(continuation);
    }

}
