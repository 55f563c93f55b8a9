/*
 * Coroutine body that subscribes a FragmentActivity to the history DAO's total-size LiveData and
 * forwards each value to the view model through an ItemClickListener. The observer follows the
 * activity's lifecycle, so values arrive only while the activity is started and stop once it is
 * destroyed.
 */
package app.search.viewmodel;

import androidx.lifecycle.LiveData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.fragment.app.FragmentActivity;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import app.common.ItemClickListener;
import core.ResultKt;
import app.playlist4.ContextExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.main.viewmodel.HomeViewModel$getTrackTotalSize$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class TrackTotalSizeCollector extends SuspendLambda implements Function2 {
    public final FragmentActivity owner;
    public final TrackInfoViewModel viewModel;

    public TrackTotalSizeCollector(FragmentActivity owner, TrackInfoViewModel viewModel, Continuation<? super TrackTotalSizeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same activity and view model.
        return (Continuation<Unit>) (Continuation) new TrackTotalSizeCollector(this.owner, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TrackTotalSizeCollector) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume; the body never suspends.
        ResultKt.throwOnFailure(obj);
        LiveData totalSize = ContextExtKt.getHistoryDao(MyApp.Companion.getInstance()).getTotalSize();
        ItemClickListener listener = new ItemClickListener(this.viewModel, 16);
        TrackInfoViewModel.FunctionObserver observer = new TrackInfoViewModel.FunctionObserver(listener);
        // LiveData.observe must be called on the main thread, so this body must be launched on a
        // main-thread dispatcher; with an already destroyed activity the call is ignored.
        totalSize.observe(this.owner, observer);
        return Unit.INSTANCE;
    }
}
