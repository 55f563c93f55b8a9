/*
 * Coroutine body that writes one TrackRecord to the database as a PlaybackRecord through the
 * track-playlist DAO; RecentTrackHistory launches it on the IO dispatcher.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import kotlin.ResultKt;
import app.media3.PlaybackRecord;
import app.playlist4.ContextExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.helpers.TrackStatisticsHelper$toStoreTrackRecord$1$1", f = "TrackStatisticsHelper.kt", l = {}, m = "invokeSuspend")
public final class StoreRecordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackRecord trackRecord;

    public StoreRecordContinuation(TrackRecord trackRecord, Continuation<? super StoreRecordContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.trackRecord = trackRecord;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same record.
        return (Continuation<Unit>) (Continuation) new StoreRecordContinuation(this.trackRecord, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds the instance and runs its body at once; the body does not use the scope argument.
        return ((StoreRecordContinuation) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; the body has no suspension point,
        // so it never returns the suspended marker.
        ResultKt.throwOnFailure(obj);
        TrackRecord trackRecord = this.trackRecord;
        long currentTimeMillis = System.currentTimeMillis();
        Integer num = trackRecord.trackNumber;
        // Passes the record's addedTime followed by the current time, and the track number, or 0
        // when it is null.
        PlaybackRecord playbackRecord = new PlaybackRecord(null, trackRecord.trackId, trackRecord.addedTime, currentTimeMillis, num != null ? num.intValue() : 0, 1, 1, System.currentTimeMillis(), System.currentTimeMillis(), "", "", "", "", "");
        // Uses the application instance, so the write does not depend on any screen's lifecycle.
        ContextExtKt.getDb(MyApp.Companion.getInstance()).getTrackPlaylistDao().insertStatistic(playbackRecord);
        return Unit.INSTANCE;
    }
}
