package app.push;

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps getPushHot's PushData values and three state objects between resumptions. Resuming stores
 * the result, sets resultState's top bit, and re-enters fillHotInfo.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {237, 245, 245, 251}, m = "getPushHot")
public final class PushBaseHotContinuation extends bk.c_2 {
    public int resultState;
    public Object state;
    public Object stateY;
    public Object stateZ;
    public Object result;
    public PushData previousPush;
    public PushData pushData;

    public final PushNotifier owner;

    public PushBaseHotContinuation(PushNotifier notifier, bk.c_2 continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return this.owner.fillHotInfo(null, this);
    }
}
