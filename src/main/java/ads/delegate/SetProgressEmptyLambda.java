package ads.delegate;

import app.ui.base.BaseViewBindingActivity;
import app.ui.base.StatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body for setProgressEmpty. It passes null to the visible holder of the activity's view
 * model.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.ads.delegate.PageInterDelegate$setProgressEmpty$2", f = "PageInterDelegate.kt", l = {}, m = "invokeSuspend")
public final class SetProgressEmptyLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewBindingActivity<?, ?> ad;

    public SetProgressEmptyLambda(BaseViewBindingActivity<?, ?> vm, zj.b_2<? super SetProgressEmptyLambda> continuation) {
        super(2, (zj.b_2) continuation);
        this.ad = vm;
    }

    @Override
    public final zj.b_2<Unit> h(Object obj, zj.b_2<?> continuation) {
        // A fresh instance per call gives each run its own continuation.
        return (zj.b_2<Unit>) (zj.b_2) new SetProgressEmptyLambda(this.ad, (zj.b_2) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetProgressEmptyLambda) (Object) h((vk.f0_2) obj, (zj.b_2) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        ak.a_2 coroutineSingletons = ak.a_2.COROUTINE_SUSPENDED;
        uj.p_2.a(obj);
        ((StatusViewModel) ad.getViewModel()).visible.k(null);
        return Unit.INSTANCE;
    }
}
