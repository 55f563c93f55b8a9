/*
 * Receives ad lifecycle events for one ad unit and forwards them to an AdCallbacks instance. A
 * successful show calls onLoad, a click calls onError with the network name, and a load error
 * calls onReward with the mapped AdError2 category. Revenue events are turned into tracker
 * updates, purchase events and impression events. They are logged while holding the RevenueTracker
 * monitor, and then a stored reporting mode is read from MMKV to decide whether an ad_impression
 * event is also logged.
 */
package app.ads;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.appevents.o_2;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import formats.AdBase;

import admodel.AdLoadError;
import admodel.AdReportData;

import ads.impression.ImpressionTracker;
import ads.mediation.AdCallbacks;
import ads.mediation.AdController;
import ads.mediation.AdError2;
import ads.mediation.AdNetworkNames;
import ads.mediation.AdUnitConfig;

import ads.revenue.RevenueConfig;
import ads.revenue.RevenueTracker;


import analytics.Analytics;

import app.ads5.AdShowController;
import app.ads5.AdUnit;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class AdEventListener implements listener.AdEventListener {
    @NotNull
    public final String adUnitId;
    /**
     * Supplies the AdUnitConfig that impression trackers are matched against in onAdRevenue.
     */
    @NotNull
    public final AdController<?> adRequest;
    /**
     * Its controller's cache is looked up in onAdShow.
     */
    @NotNull
    public final AdBase<?,?> adConfig;
    @NotNull
    public final AdCallbacks listener;

    public AdEventListener(@NotNull String adUnitId,
                           @NotNull AdController<?> adRequest,
                           @NotNull AdBase<?,?> adConfig,
                           @NotNull AdCallbacks listener) {
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public void onAdShow() {
        AdShowController loader = adConfig.controller;
        // The show is passed on only when the cache still holds a valid AdUnit for the
        // controller's unit id and that unit carries report data; otherwise the event is dropped.
        AdUnit ad = (AdUnit) loader.cache.findValid(loader.adUnitId);
        if ((ad != null ? ad.reportData : null) != null) {
            listener.onShow();
        }
    }

    /**
     * A successful show is reported through onLoad, with this listener's ad unit id.
     */
    @Override
    public void onAdShowSuccess() {
        AdCallbacks callback = listener;
        if (callback != null) {
            callback.onLoad(adUnitId);
        }
    }

    @Override
    public void onAdClick(AdReportData extraResult) {
        // The splash screen's entry tag is set to "ad" before the click is passed on. A null
        // report passes a null network to getNetworkName.
        SplashActivity.Companion.setEntryTag("ad");
        String finalSDKType = AdNetworkNames.getNetworkName(extraResult != null ? extraResult.network : null);
        AdCallbacks callback = listener;
        if (callback != null) {
            callback.onError(adUnitId, finalSDKType);
        }
    }

    @Override
    public void onAdRevenue(final double value, AdReportData extraResult) {
        // Value per thousand, rounded to six decimal places.
        double rintValue = Math.rint(value / 1000.0 * 1000000) / 1E06;
        // Only strictly positive rounded values are recorded. For example, value 2.5 becomes 2500
        // after scaling and rounds to 0.0025, while 0.0004 scales to 0.4, rounds to 0 and logs
        // nothing.
        boolean isRecordRevenue = rintValue > 0.0;
        if (isRecordRevenue) {
            AdUnitConfig adUnitConfig = adRequest.adUnitConfig;
            // Tracker matching, tracker notification, purchase logging and the AdImpression event
            // all run while holding the RevenueTracker.INSTANCE monitor.
            synchronized (RevenueTracker.INSTANCE) {
                // Accepting trackers are collected first, and none is notified until every tracker
                // has been checked against the config.
                ArrayList<ImpressionTracker> matching = new ArrayList<>();
                for (Object tracker : RevenueTracker.trackers) {
                    if (((ImpressionTracker) tracker).accepts(adUnitConfig)) {
                        matching.add((ImpressionTracker) tracker);
                    }
                }
                for (ImpressionTracker tracker : matching) {
                    tracker.onRevenue(rintValue);
                }
                // in_purchase is logged only when the revenue config allows it, whereas
                // ad_for_fb_purchase below is logged for every positive value.
                if (((RevenueConfig) RevenueTracker.config.getValue()).shouldReportPurchase()) {
                    Analytics.logEventWithParams("in_purchase", MapsKt.mapOf(new Pair[]{new Pair("af_revenue", rintValue), new Pair("af_currency", "USD")}));
                }
                Analytics.logEventWithParams("ad_for_fb_purchase", MapsKt.mapOf(new Pair[]{new Pair("af_revenue", rintValue), new Pair("af_currency", "USD")}));
                Bundle params = new Bundle();
                params.putString("fb_currency", "USD");
                // A new o_2 is built for each event from the app instance, and it is passed the
                // event name, the rounded value and the currency bundle.
                o_2 facebook = new o_2(MyApp.Companion.getInstance(), null);
                facebook.e("AdImpression", rintValue, params);
            }

            // Mode 3 is the default when MMKV is missing or the read throws. A stored null becomes
            // an empty string, which fails to parse and so also ends up as 3.
            String adImpressionTypeRemote = String.valueOf(3);
            if (!TextUtils.isEmpty("ad_impression")) {
                try {
                    MMKV mmkv = PreferenceStore.getMmkv();
                    if (mmkv != null) {
                        String stored = mmkv.decodeString("ad_impression", adImpressionTypeRemote);
                        adImpressionTypeRemote = stored == null ? "" : stored;
                    }
                } catch (Throwable ignored) {
                }
            }
            int eventType;
            try {
                // Text that is not numeric, such as "x", gives null and therefore mode 3.
                Integer parsed = StringsKt.toIntOrNull(adImpressionTypeRemote);
                eventType = parsed != null ? parsed : 3;
            } catch (Throwable e2) {
                eventType = 3;
            }

            // A null report gives network 0 and secondary network 0, which pass the check in every
            // mode.
            int network = extraResult != null ? extraResult.network : 0;
            int secondaryNetwork = extraResult != null ? extraResult.secondaryNetwork : 0;
            boolean isReportAdReport;
            // Mode 2 skips a report only when the secondary network is 4. Mode 3 always reports.
            // Any other mode skips when either network is 4; for example, mode 1 with network 4
            // and secondary 0 logs nothing.
            if (eventType == 2) {
                isReportAdReport = secondaryNetwork != 4;
            } else {
                isReportAdReport = eventType == 3 || network != 4 && secondaryNetwork != 4;
            }

            if (isReportAdReport) {
                String unitName = extraResult != null ? extraResult.unitName : null;
                int format = extraResult != null ? extraResult.format : 0;
                Bundle bundle = new Bundle();
                bundle.putString("ad_platform", "In-house");
                bundle.putString("ad_source", AdNetworkNames.getNetworkName(network));
                String adFormat;
                // Format codes 1 to 6 map to named formats. Any other code, including 0 from a
                // null report, is labelled UNKNOWN.
                switch (format) {
                    case 1:
                        adFormat = "BANNER";
                        break;
                    case 2:
                        adFormat = "INTERSTITIAL";
                        break;
                    case 3:
                        adFormat = "NATIVE";
                        break;
                    case 4:
                        adFormat = "REWARDED";
                        break;
                    case 5:
                        adFormat = "APP_OPEN_AD";
                        break;
                    case 6:
                        adFormat = "REWARDED_INTERSTITIAL";
                        break;
                    default:
                        adFormat = "UNKNOWN";
                        break;
                }
                bundle.putString("ad_format", adFormat);
                bundle.putString("ad_unit_name", unitName);
                bundle.putString("currency", "USD");
                bundle.putDouble("value", rintValue);
                Analytics.logBundleEvent(bundle, "ad_impression");
            }
        }
    }

    @Override
    public void onAdError(AdLoadError extraResult) {
        AdError2 finalCode = AdErrorMapper.mapErrorCode(extraResult);
        // The raw SDK code is passed on only for PLATFORM_ERROR, that is, for codes outside the
        // mapped set. Every other category sends 0, and the error then goes through onReward
        // together with its message.
        int finalSDKCode = finalCode == AdError2.PLATFORM_ERROR ? extraResult.code : 0;
        AdCallbacks callback = listener;
        if (callback != null) {
            callback.onReward(adUnitId, finalCode, finalSDKCode, extraResult.message);
        }
    }

    @Override
    public void onAdClose() {
        // Closing the ad is reported through onDismiss.
        AdCallbacks callback = listener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void onAdReward() {
        // Rewards need no handling here.
    }
}
