/*
 * Adapts a TPReward rewarded ad to AdAdapter. When CacheUtils reports the placement cached, load
 * launches a PageCacheLoadTask on GlobalScope; otherwise it calls loadAdInternal directly.
 * loadAdInternal builds the TPReward once with its listeners and then requests an ad. resume, also
 * used by pause and hasNoAd, removes the placement from the ready set of the TradPlusSdkAdapter
 * registered as adapter 22. destroy releases the ad so the next load builds a new one.
 */
package app.ads5;

import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;

import com.tradplus.ads.open.reward.TPReward;

import tradplus.TradPlusRewardListener;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;


public final class TradPlusRewardedAdapter extends AdAdapter {

    public TPReward ad;
    public double price;
    public String payload;
    public String placementId;

    public TradPlusRewardedAdapter(AdEventCallback callback) {
        super(callback);
    }

    @Override
    public final void load(@NotNull String placementId, @NotNull HashMap remoteConfig) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        // With no application context, load returns without reporting anything, unlike
        // loadAdInternal, which reports -10008.
        if (context != null) {

            if (CacheUtils.isCached(placementId)) {
                // The coroutine runs detached from any caller scope, so load returns without
                // waiting for the task.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new PageCacheLoadTask(context, placementId, this, remoteConfig).run((kotlin.coroutines.Continuation) completion));
            } else {
                loadAdInternal(placementId, null, remoteConfig);
            }
        }
    }

    public final void loadAdInternal(@NotNull String placementId, String defaultConfig, HashMap remoteConfig) {
        TradPlusSdkAdapter.PlacementSetup.applyNoMetaPlacement(placementId);
        this.placementId = placementId;
        Object priceObj = remoteConfig.get("pcc0");
        String eventPrice;
        // Any non-null "pcc0" value is kept as its toString text, e.g. 1.5 becomes "1.5"; a
        // missing value gives "".
        if (priceObj == null || (eventPrice = priceObj.toString()) == null) {
            eventPrice = "";
        }
        this.payload = eventPrice;

        Context context = com.blankj.utilcode.util.Utils.getApp();
        if (context != null) {
            TPReward current = this.ad;
            Unit unit = null;
            TPReward ad;
            if (current == null) {
                this.ad = new TPReward(context, placementId);
                // The default config is applied only when the TPReward is first created and only
                // if it is non-blank, so one passed on a later call is ignored.
                if (defaultConfig != null) {
                    if (kotlin.text.StringsKt.isBlank(defaultConfig)) {
                        defaultConfig = null;
                    }
                    if (defaultConfig != null) {
                        ad = this.ad;
                        if (ad != null) {
                            ad.setDefaultConfig(defaultConfig);
                        }
                    }
                }

                ad = this.ad;
                if (ad != null && !ad.isReady()) {
                    this.resume();
                }

                ad = this.ad;
                if (ad != null) {
                    ad.setAutoLoadCallback(true);
                }

                ad = this.ad;
                if (ad != null) {
                    ad.setAdListener(new TradPlusRewardListener(placementId, this));
                }

                ad = this.ad;
                if (ad != null) {
                    ad.setAllAdLoadListener(new BidStartListener(1));
                }
            } else if (!current.isReady()) {
                this.resume();
            }

            ad = this.ad;
            if (ad != null) {
                // loadAd is called on every invocation, for a new or a reused ad.
                ad.loadAd();
                unit = Unit.INSTANCE;
            }
            if (unit != null) {
                return;
            }
        }
        // Reached only when no application context is available.
        reportPlacementError(-10008, "ERROR_LOAD_NULL");
    }

    @Override
    public final void destroy() {
        TPReward ad = this.ad;
        if (ad != null) {
            ad.setAdListener(null);
        }

        ad = this.ad;
        // onDestroy runs after the listener is detached. Clearing the field then makes the next
        // load create and configure a fresh TPReward.
        if (ad != null) {
            ad.onDestroy();
        }

        this.ad = null;
    }

    @Override
    public final boolean hasNoAd() {
        TPReward ad = this.ad;
        if (ad != null && !ad.isReady()) {
            resume();
        }

        // True when there is no ad or the ad is not ready; a not-ready ad also clears the
        // placement's ready mark.
        TPReward tPRewardedAd = this.ad;
        return tPRewardedAd == null || !tPRewardedAd.isReady();
    }

    @Override
    public final void pause() {
        resume();
    }

    @Override
    public final void resume() {
        InitTask adapter = AdapterFactory3.INSTANCE.getAdapter(22);
        if (adapter instanceof TradPlusSdkAdapter) {
            TradPlusSdkAdapter sdkAdapter = (TradPlusSdkAdapter) adapter;
            String value = this.placementId;
            sdkAdapter.readyPlacements.remove(value);
        }
    }
}
