package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Resume state for PushNewUser's getNoSongPushList. Resuming stores the result, sets resultState's
 * top bit, and calls PushFetcher.pickSingle.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushNewUser", f = "PushNewUser.kt", l = {76, 78}, m = "getNoSongPushList")
public final class PushNewUserNoSongContinuation extends bk.c_2 {
    public Object result;
    public int resultState;
    public final PushFetcher owner;

    public PushNewUserNoSongContinuation(PushFetcher fetcher, bk.c_2 continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return PushFetcher.pickSingle(this.owner, this);
    }
}
