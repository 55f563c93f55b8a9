package ads.delegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The reload job ReloadAdAction launches in the delegate's lifecycle scope: loads and binds the
 * banner or native ad (BannerOrNativeDelegate.loadAd).
 */
public final class BannerOrNativeBindCoroutine extends DelegateLoadCoroutine {
    public final BannerOrNativeDelegate delegate;

    public BannerOrNativeBindCoroutine(BannerOrNativeDelegate delegate, boolean forced, Continuation completion) {
        super(forced, completion);
        this.delegate = delegate;
    }

    @Override
    protected Object load(Continuation<? super Unit> continuation) {
        return delegate.loadAd(forced, continuation);
    }

    @Override
    protected DelegateLoadCoroutine copy(Continuation<?> completion) {
        return new BannerOrNativeBindCoroutine(delegate, forced, completion);
    }
}
