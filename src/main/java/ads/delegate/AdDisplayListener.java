/*
 * Relays ad callbacks for a Native3StyleDelegate slot, on the analytics callback base built with
 * argument 2. A load marks the slot visible and stamps the show time. If a request was still
 * marked loading, the load also closes it and stamps the request time. It then swaps any running
 * jobs for a fresh refresh coroutine in the activity's lifecycle scope. A show hands display to
 * the delegate, and an error parks the delegate in ForegroundAdLifecycle.pendingAd through a weak
 * reference.
 */
package ads.delegate;

import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads.AnalyticsAdCallbacks;
import app.ads4.ForegroundAdLifecycle;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class AdDisplayListener extends AnalyticsAdCallbacks {
    public final Native3StyleDelegate delegate;

    public AdDisplayListener(Native3StyleDelegate native3StyleDelegate) {
        super(2);
        this.delegate = native3StyleDelegate;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onLoad(@NotNull String str) {
        super.onLoad(str);
        Native3StyleDelegate native3StyleDelegate = this.delegate;
        native3StyleDelegate.onVisibilityChanged.invoke(Boolean.TRUE);
        native3StyleDelegate.setShownAtMillis(System.currentTimeMillis());
        // Only a load that ends a request still flagged as loading clears the flag and records the
        // request time, so a later load leaves the request time unchanged.
        if (native3StyleDelegate.getLoading()) {
            native3StyleDelegate.setLoading(false);
            native3StyleDelegate.setRequestedAtMillis(System.currentTimeMillis());
        }
        // Cancelling both jobs first keeps one refresh coroutine per slot, and storing the new one
        // in preloadJob lets cancelJobs or onDestroy stop it later.
        native3StyleDelegate.cancelJobs();
        native3StyleDelegate.preloadJob = kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(native3StyleDelegate.getActivity()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Native3RefreshCoroutine(native3StyleDelegate, null));
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onShow() {
        this.delegate.showAd(false);
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onError(@NotNull String str, @NotNull String str2) {
        super.onError(str, str2);
        Native3StyleDelegate native3StyleDelegate = this.delegate;
        Lazy<ForegroundAdLifecycle> instance = ForegroundAdLifecycle.instance;
        // The weak reference does not keep the delegate alive, and each error replaces whatever
        // pending ad was stored before.
        ForegroundAdLifecycle.pendingAd = new WeakReference(native3StyleDelegate);
    }
}
