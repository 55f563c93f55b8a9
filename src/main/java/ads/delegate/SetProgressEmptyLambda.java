/*
 * Suspend block used by PageInterDelegate.setProgressEmpty to clear the screen's progress state.
 * It sets the visible value of the activity's StatusViewModel to null. It never suspends, so
 * invokeSuspend runs once, rethrows a failed resume result and returns Unit.
 */
package ads.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui.base.BaseViewBindingActivity;
import app.ui.base.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.ads.delegate.PageInterDelegate$setProgressEmpty$2", f = "PageInterDelegate.kt", l = {}, m = "invokeSuspend")
public final class SetProgressEmptyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewBindingActivity<?, ?> ad;

    public SetProgressEmptyLambda(BaseViewBindingActivity<?, ?> vm, kotlin.coroutines.Continuation<? super SetProgressEmptyLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.ad = vm;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create builds a fresh instance each time, so the block can be started more than once for
        // the same activity.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SetProgressEmptyLambda(this.ad, (kotlin.coroutines.Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Entry point a coroutine builder calls with the scope; it goes through create and then
        // invokeSuspend with Unit.
        return ((SetProgressEmptyLambda) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the view model is touched; the cast
        // below throws ClassCastException if the view model is not a StatusViewModel.
        kotlin.ResultKt.throwOnFailure(obj);
        ((StatusViewModel) ad.getViewModel()).visible.setValue(null);
        return Unit.INSTANCE;
    }
}
