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

/**
 * Coroutine body for setProgressEmpty. It passes null to the visible holder of the activity's view
 * model.
 */
@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.ads.delegate.PageInterDelegate$setProgressEmpty$2", f = "PageInterDelegate.kt", l = {}, m = "invokeSuspend")
public final class SetProgressEmptyLambda extends SuspendLambda implements Function2 {
    public final BaseViewBindingActivity<?, ?> ad;

    public SetProgressEmptyLambda(BaseViewBindingActivity<?, ?> vm, Continuation<? super SetProgressEmptyLambda> continuation) {
        super(2, (Continuation) continuation);
        this.ad = vm;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call gives each run its own continuation.
        return (Continuation<Unit>) (Continuation) new SetProgressEmptyLambda(this.ad, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProgressEmptyLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((StatusViewModel) ad.getViewModel()).visible.setValue(null);
        return Unit.INSTANCE;
    }
}
