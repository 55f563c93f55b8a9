package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Resume state for PushActiveOldUser's getNoSongPushList. Resuming stores the result, sets
 * resultState's top bit, and calls PushSelector.pickList.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushActiveOldUser", f = "PushActiveOldUser.kt", l = {89, 94, 95}, m = "getNoSongPushList")
public final class PushActiveOldUserNoSongContinuation extends bk.c_2 {
    public Object result;
    public int resultState;
    public final PushSelector owner;

    public PushActiveOldUserNoSongContinuation(PushSelector selector, bk.c_2 continuation) {
        super(continuation);
        this.owner = selector;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return PushSelector.pickList(this.owner, this);
    }
}
