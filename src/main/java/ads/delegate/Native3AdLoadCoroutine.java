package ads.delegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The reload job ReloadBannerAction launches in the delegate's lifecycle scope: loads the player
 * page's native ad (Native3StyleDelegate.loadAd).
 */
public final class Native3AdLoadCoroutine extends DelegateLoadCoroutine {
    public final Native3StyleDelegate delegate;

    public Native3AdLoadCoroutine(Native3StyleDelegate delegate, boolean forced, Continuation completion) {
        super(forced, completion);
        this.delegate = delegate;
    }

    @Override
    protected Object load(Continuation<? super Unit> continuation) {
        return Native3AdLoadCoroutineKt.loadAd(delegate, forced, continuation);
    }

    @Override
    protected DelegateLoadCoroutine copy(Continuation<?> completion) {
        return new Native3AdLoadCoroutine(delegate, forced, completion);
    }
}
