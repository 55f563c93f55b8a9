package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Resume state for PushActiveOldUser's getHasSongPushList. Resuming stores the result, sets
 * resultState's top bit, and re-enters PushSelector.pickSingle.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushActiveOldUser", f = "PushActiveOldUser.kt", l = {71, 76, 77, 78, 79, 80}, m = "getHasSongPushList")
public final class PushActiveOldUserSongContinuation extends bk.c_2 {
    public Object result;
    public int resultState;
    public final PushSelector owner;

    public PushActiveOldUserSongContinuation(PushSelector selector, bk.c_2 continuation) {
        super(continuation);
        this.owner = selector;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return PushSelector.pickSingle(this.owner, this);
    }
}
