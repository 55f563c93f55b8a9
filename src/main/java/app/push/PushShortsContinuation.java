/*
 * Holds the saved state of PushShorts.buildPushData across its suspension point. The VideoItem and
 * three PushData values are parked in the L$ fields while the call is paused. invokeSuspend
 * records the resumed value and calls buildPushData again with this frame.
 */
package app.push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData;


import org.jetbrains.annotations.NotNull;

import cover.model.VideoItem;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushShorts", f = "PushShorts.kt", l = 101, m = "getShortPushList")
public final class PushShortsContinuation extends ContinuationImpl {
    public VideoItem L$0;
    public PushData L$1;
    public PushData L$2;
    public PushData L$3;
    public Object result;
    public int label;
    public final PushShorts this$0;

    public PushShortsContinuation(PushShorts pushShorts, Continuation completion) {
        super(completion);
        this.this$0 = pushShorts;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Each resumption passes null as the first argument. The VideoItem and PushData values sit
        // in this frame's L$ fields.
        return this.this$0.buildPushData(null, this);
    }
}
