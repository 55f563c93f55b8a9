/*
 * Holds the saved state of GroupedPushNotifier.getCommentValue across its suspension point. The L$
 * fields keep a Map and three PushData values so they survive the pause. On resumption,
 * invokeSuspend stores the result and calls the static getCommentValue again with the notifier and
 * this frame.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;


import java.util.Map;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushComment", f = "PushComment.kt", l = 70, m = "getCommentValue")
public final class PushCommentContinuation extends ContinuationImpl {
    public Map L$0;
    public PushData L$1;
    public PushData L$2;
    public PushData L$3;
    public Object result;
    public int label;
    public final GroupedPushNotifier this$0;

    public PushCommentContinuation(GroupedPushNotifier notifier, Continuation completion) {
        super(completion);
        this.this$0 = notifier;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Each resumption passes null as the second argument. The Map and PushData values are held
        // in this frame's L$ fields.
        return GroupedPushNotifier.getCommentValue(this.this$0, null, this);
    }
}
