package app.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block PlaybackListener launches for the history: it runs addTrack with the playing
 * flag, the current record and whether the item changed. The completion argument is accepted for
 * the caller's form and not kept; the coroutine machinery passes its own continuation to invoke.
 */
public final class AddTrackContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean isPlaying;
    public final TrackRecord trackRecord;
    public final boolean itemChanged;

    public AddTrackContinuation(boolean isPlaying, TrackRecord trackRecord, boolean itemChanged, Continuation<?> continuation) {
        this.isPlaying = isPlaying;
        this.trackRecord = trackRecord;
        this.itemChanged = itemChanged;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return AddTrackContinuationKt.addTrack(this.isPlaying, this.trackRecord, this.itemChanged, continuation);
    }
}
