/*
 * Saved state for resuming the suspended refresh of a RoomTrackingLiveData. It keeps the live
 * data, the last result and a label, and on resumption calls back into the static refresh method
 * with itself.
 */
package app.common;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import androidx.room.RoomTrackingLiveData;


import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.room.RoomTrackingLiveData", f = "RoomTrackingLiveData.android.kt", l = {82}, m = "refresh")
public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public final RoomTrackingLiveData<Object> liveData;
    public RoomTrackingLiveData savedLiveData;
    public int savedState;
    public int label;

    public RefreshContinuation(RoomTrackingLiveData liveData, Continuation completion) {
        super(completion);
        this.liveData = liveData;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the high bit of label marks this object as a resumed continuation, so that call
        // reuses it.
        this.label |= 0x80000000;
        return RoomTrackingLiveData.l(this.liveData, this);
    }
}
