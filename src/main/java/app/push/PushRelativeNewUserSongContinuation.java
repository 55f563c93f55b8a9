package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Resume state for PushRelativeNewUser's getHasSongPushList. Resuming stores the result, sets
 * resultState's top bit, and calls PushDataFactory.pickPushList.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushRelativeNewUser", f = "PushRelativeNewUser.kt", l = {71, 76, 77, 78, 79, 80}, m = "getHasSongPushList")
public final class PushRelativeNewUserSongContinuation extends bk.c_2 {
    public Object result;
    public int resultState;
    public final PushDataFactory owner;

    public PushRelativeNewUserSongContinuation(PushDataFactory factory, bk.c_2 continuation) {
        super(continuation);
        this.owner = factory;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return PushDataFactory.pickPushList(this.owner, this);
    }
}
