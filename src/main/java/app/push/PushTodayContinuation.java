/*
 * Holds the saved state of PushNotifier.fillDailyInfo, which suspends at several points. The five
 * L$ slots keep the intermediate objects and PushData values between steps, and label records
 * which step comes next. Each resumption re-enters fillDailyInfo with this same frame.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;


import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushBase", f = "PushBase.kt", l = {206,
        214, 214, 217, 225, 225, 231}, m = "getPushToday")
public final class PushTodayContinuation extends ContinuationImpl {
    public Object L$0;
    public PushData L$1;
    public Object L$2;
    public Object L$3;
    public PushData L$4;
    public Object result;
    public int label;
    public final PushNotifier this$0;

    public PushTodayContinuation(PushNotifier pushToday, Continuation completion) {
        super(completion);
        this.this$0 = pushToday;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Each resumption passes null as the first argument. The saved values are held in the L$
        // slots.
        return this.this$0.fillDailyInfo(null, this);
    }
}
