/*
 * Callbacks for the splash open ad, on the analytics base built with argument 1. A load logs the
 * remote event "open_ad_show". A dismiss stores the current time under "cooling_" plus the config
 * key, then reports true to onFinished. A reward callback reports false.
 */
package ads.delegate;

import ads.mediation.AdError2;
import app.ads.AnalyticsAdCallbacks;
import app.callback.UiActionHandler;
import app.model.AdConfig;
import app.model.ProgressState;
import app.util.AnalyticsLogger;
import prefs.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class SplashOpenListener extends AnalyticsAdCallbacks {
    public final ProgressState request;
    public final UiActionHandler onFinished;

    public SplashOpenListener(ProgressState progressState, UiActionHandler uiActionHandler) {
        super(1);
        this.request = progressState;
        this.onFinished = uiActionHandler;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onDismiss() {
        AdConfig adConfig = this.request.config;
        System.currentTimeMillis();
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        // For a config key of "splash", the timestamp is stored under "cooling_splash".
        String str = "cooling_" + adConfig.key;
        long jCurrentTimeMillis = System.currentTimeMillis();
        preferenceStore.getClass();
        PreferenceStore.putLong(jCurrentTimeMillis, str);
        Boolean bool = Boolean.TRUE;
        UiActionHandler uiActionHandler = this.onFinished;
        // Dismiss is the one path in this listener that reports true, and it does so only after
        // the timestamp is written.
        uiActionHandler.invoke(bool);
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onLoad(@NotNull String str) {
        super.onLoad(str);
        AnalyticsLogger.logRemoteEvent("open_ad_show");
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onReward(@NotNull String str, AdError2 adError2, int i, @NotNull String str2) {
        super.onReward(str, adError2, i, str2);
        Boolean bool = Boolean.FALSE;
        UiActionHandler uiActionHandler = this.onFinished;
        uiActionHandler.invoke(bool);
    }
}
