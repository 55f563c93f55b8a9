/*
 * A one-shot coroutine whose base class supplies the suspend state machine; this subclass only
 * names the delegate's home-ad load and how to clone itself for each launch.
 */
package ads.delegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The reload job ReloadNative2AdAction launches in the delegate's lifecycle scope: loads the home
 * native ad (Native2StyleAdDelegate.loadHomeAd).
 */
public final class Native2AdLoadCoroutine extends DelegateLoadCoroutine {
    public final Native2StyleAdDelegate delegate;

    public Native2AdLoadCoroutine(Native2StyleAdDelegate delegate, boolean forced, Continuation completion) {
        super(forced, completion);
        this.delegate = delegate;
    }

    @Override
    protected Object load(Continuation<? super Unit> continuation) {
        // Passing this job as the continuation means a suspended load resumes invokeSuspend at
        // label 1, which then finishes.
        return Native2AdLoadCoroutineKt.loadHomeAd(delegate, forced, continuation);
    }

    @Override
    protected DelegateLoadCoroutine copy(Continuation<?> completion) {
        // The base create calls this, so each launch runs on a fresh instance starting at label 0.
        return new Native2AdLoadCoroutine(delegate, forced, completion);
    }
}
