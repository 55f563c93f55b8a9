package app.push;

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps getPushEqualizer's three PushData values between resumptions. Resuming stores the result,
 * sets resultState's top bit, and re-enters fillEqualizerInfo.
 */
@bk.e_2(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = 282, m = "getPushEqualizer")
public final class PushBaseEqualizerContinuation extends bk.c_2 {
    public PushData currentPush;
    public int resultState;
    public PushData lastPush;
    public PushData prevPush;
    public Object result;
    public final PushNotifier owner;

    public PushBaseEqualizerContinuation(PushNotifier notifier, bk.c_2 continuation) {
        super(continuation);
        this.owner = notifier;
    }

    @Override
    public final Object k(@NotNull Object obj) {
        this.result = obj;
        this.resultState |= 0x80000000;
        return this.owner.fillEqualizerInfo(null, this);
    }
}
