/*
 * Callback for a full-screen ad from a FrontAdHolder, on the analytics base built with argument 1.
 * On dismiss it stores the current time under "cooling_" plus the config key, and again under
 * "cooling_img_open". It then reports true to onResult. A reward callback reports false instead.
 */
package ads.delegate;

import ads.mediation.AdError2;
import app.ads.AnalyticsAdCallbacks;
import app.base.ActionDispatcher2;
import app.model.AdConfig;
import app.model.FrontAdHolder;
import prefs.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class CoolingImageListener extends AnalyticsAdCallbacks {
    public final FrontAdHolder request;
    public final ActionDispatcher2 onResult;

    public CoolingImageListener(FrontAdHolder frontAdHolder, ActionDispatcher2 actionDispatcher2) {
        super(1);
        this.request = frontAdHolder;
        this.onResult = actionDispatcher2;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onDismiss() {
        AdConfig config = this.request.config;
        System.currentTimeMillis();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // For a config key of "home" the timestamp lands under "cooling_home"; putLong takes the
        // value first and the key second.
        String str = "cooling_" + config.key;
        long jCurrentTimeMillis = System.currentTimeMillis();
        preferenceStore.getClass();
        PreferenceStore.putLong(jCurrentTimeMillis, str);
        System.currentTimeMillis();
        preferenceStore.getClass();
        // This key does not depend on the config, so every dismiss overwrites the same entry.
        PreferenceStore.putLong(System.currentTimeMillis(), "cooling_img_open");
        this.onResult.invoke(Boolean.TRUE);
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onReward(@NotNull String str, AdError2 adError2, int i, @NotNull String str2) {
        super.onReward(str, adError2, i, str2);
        this.onResult.invoke(Boolean.FALSE);
    }
}
