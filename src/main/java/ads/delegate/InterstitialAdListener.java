package ads.delegate;

import org.jetbrains.annotations.NotNull;

import ads.mediation.AdError2;
import app.ads.AnalyticsAdCallbacks;
import app.model.AdConfig;
import app.model.AdConfig2;
import kotlin.jvm.functions.Function1;
import prefs.PreferenceStore;

/**
 * Listener for a page interstitial (InterstitialShowAction). A dismiss starts the placement's
 * cooldown ("cooling_" + key) and the interstitials' ("cooling_inter") and gives onResult true;
 * a show error gives it false.
 */
public final class InterstitialAdListener extends AnalyticsAdCallbacks {
    public final AdConfig2 request;
    public final Function1 onResult;

    public InterstitialAdListener(AdConfig2 adConfig2, Function1 function1) {
        super(2);
        this.request = adConfig2;
        this.onResult = function1;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onDismiss() {
        AdConfig adConfig = this.request.config;
        PreferenceStore.putLong(System.currentTimeMillis(), "cooling_" + adConfig.key);
        // The page interstitials' shared time, which the inter-to-inter gap (PageInterDelegate) reads.
        PreferenceStore.putLong(System.currentTimeMillis(), "cooling_inter");
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onReward(@NotNull String str, AdError2 adError2, int i, @NotNull String str2) {
        super.onReward(str, adError2, i, str2);
        this.onResult.invoke(Boolean.FALSE);
    }
}
