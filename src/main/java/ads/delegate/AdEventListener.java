/*
 * Forwards ad callbacks, on the analytics base built with argument 3, to a BannerOrNativeDelegate.
 * A load marks the slot visible and starts its duration, and a reward callback starts that
 * duration again. A show moves the ad into the container, then posts a follow-up step to adView2's
 * message queue. An error stores the slot weakly as ForegroundAdLifecycle.pendingAd.
 */
package ads.delegate;

import kotlin.Lazy;
import android.widget.FrameLayout;

import ads.mediation.AdError2;
import app.ads.AnalyticsAdCallbacks;
import app.ads4.ForegroundAdLifecycle;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class AdEventListener extends AnalyticsAdCallbacks {
    public final BannerOrNativeDelegate host;

    public AdEventListener(BannerOrNativeDelegate bannerOrNativeDelegate) {
        super(3);
        this.host = bannerOrNativeDelegate;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onLoad(@NotNull String str) {
        super.onLoad(str);
        BannerOrNativeDelegate bannerOrNativeDelegate = this.host;
        bannerOrNativeDelegate.onVisibilityChanged.invoke(Boolean.TRUE);
        bannerOrNativeDelegate.startDuration();
        String str2 = bannerOrNativeDelegate.adUnitKey;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onShow() {
        BannerOrNativeDelegate bannerOrNativeDelegate = this.host;
        // loadIntoContainer only calls the container's onDismiss while no adView is attached, and
        // posting defers the next step until after this callback returns.
        bannerOrNativeDelegate.loadIntoContainer();
        FrameLayout frameLayout = bannerOrNativeDelegate.adView2;
        frameLayout.post(new androidx.fragment.app.l_2(bannerOrNativeDelegate, 11));
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onReward(@NotNull String str, AdError2 adError2, int i, @NotNull String str2) {
        super.onReward(str, adError2, i, str2);
        // Restarts the same duration that onLoad starts.
        this.host.startDuration();
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onError(@NotNull String str, @NotNull String str2) {
        super.onError(str, str2);
        BannerOrNativeDelegate bannerOrNativeDelegate = this.host;
        String str3 = bannerOrNativeDelegate.adUnitKey;
        Lazy<ForegroundAdLifecycle> instance = ForegroundAdLifecycle.instance;
        // A weak reference does not hold the slot alive, and each error overwrites the shared
        // pending entry.
        ForegroundAdLifecycle.pendingAd = new WeakReference(bannerOrNativeDelegate);
    }
}
