/*
 * Callback set for a Native2StyleAdDelegate, on the analytics base built with argument 2. Load and
 * reward callbacks report true and false to the delegate's onLoaded function, which may be null
 * and is then skipped. A show moves content into the container and posts a follow-up to the
 * delegate's view. An error stores the delegate weakly in ForegroundAdLifecycle.pendingAd.
 */
package ads.delegate;

import kotlin.Lazy;
import ads.mediation.AdError2;
import app.ads.AnalyticsAdCallbacks;
import app.ads4.ForegroundAdLifecycle;

import com.applovin.impl.g8_2;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class Native2AdListener extends AnalyticsAdCallbacks {
    public final Native2StyleAdDelegate owner;

    public Native2AdListener(Native2StyleAdDelegate native2StyleAdDelegate) {
        super(2);
        this.owner = native2StyleAdDelegate;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onLoad(@NotNull String str) {
        super.onLoad(str);
        Native2StyleAdDelegate native2StyleAdDelegate = this.owner;
        Function1 function1 = native2StyleAdDelegate.onLoaded;
        // onLoaded is null when the slot was built through the short constructor, so both result
        // paths check it before calling.
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onShow() {
        Native2StyleAdDelegate native2StyleAdDelegate = this.owner;
        // loadIntoContainer acts only while no adView is set, and the posted runnable waits on the
        // view's message queue until this callback returns.
        native2StyleAdDelegate.loadIntoContainer();
        g8_2 runnable = new g8_2(native2StyleAdDelegate, 16);
        native2StyleAdDelegate.view.post(runnable);
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onReward(@NotNull String str, AdError2 adError2, int i, @NotNull String str2) {
        super.onReward(str, adError2, i, str2);
        Native2StyleAdDelegate native2StyleAdDelegate = this.owner;
        Function1 function1 = native2StyleAdDelegate.onLoaded;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onError(@NotNull String str, @NotNull String str2) {
        super.onError(str, str2);
        Native2StyleAdDelegate native2StyleAdDelegate = this.owner;
        Lazy<ForegroundAdLifecycle> instance = ForegroundAdLifecycle.instance;
        // Each error replaces whatever pending ad another slot stored before.
        ForegroundAdLifecycle.pendingAd = new WeakReference(native2StyleAdDelegate);
    }
}
