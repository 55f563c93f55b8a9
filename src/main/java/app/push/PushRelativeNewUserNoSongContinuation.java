package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Resume state for PushRelativeNewUser's getNoSongPushList. Resuming stores the result, sets
 * resultState's top bit, and calls PushDataFactory.pickSinglePush.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushRelativeNewUser", f = "PushRelativeNewUser.kt", l = {89, 94, 95}, m = "getNoSongPushList")
public final class PushRelativeNewUserNoSongContinuation extends bk.c_2 {
    public Object result;
    public int resultState;
    public final PushDataFactory owner;

    public PushRelativeNewUserNoSongContinuation(PushDataFactory factory, bk.c_2 continuation) {
        super(continuation);
        this.owner = factory;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return PushDataFactory.pickSinglePush(this.owner, this);
    }
}
