/*
 * Loads and shows a Google Mobile Ads app open ad for one ad unit. load reads a price and extra
 * info from the parameter map. It then launches AppOpenLoadCoroutine on the main dispatcher, and
 * that coroutine's callback stores the loaded AppOpenAd here. showInterstitial attaches paid-event
 * and full-screen callbacks that send clicks, dismissal, show failures and impressions to the base
 * reporting methods, and then shows the ad. destroy drops the ad, which makes hasNoAd true.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import bridge.PaidEventListener;
import app.ads2.AdCallbackRelay;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AppOpenAdWrapper extends AdAdapter {

    public AppOpenAd appOpenAd;
    public String adUnitId = "";
    public String adSourceId = "";

    /**
     * Stays at -1.0 unless load parses a price; AppOpenLoadCallback treats any value at or below
     * 1e-9 as no price.
     */
    public double price = -1.0;

    public String priceText = "";

    /**
     * Set from price by PriceConverter once the ad loads, and only when a price exists; otherwise
     * it stays at -1.0.
     */
    public double displayPrice = -1.0;

    public String extraInfo = "";

    public AppOpenAdWrapper(@NotNull AdCallbackRelay adCallbackRelay) {
        super(adCallbackRelay);
    }

    @Override
    public final void load(@NotNull String str, @NotNull HashMap hashMap) {
        this.adUnitId = str;
        Object obj = hashMap.get("mm5p");
        if (obj != null) {
            obj.toString();
        }
        try {
            // String.valueOf turns a missing entry into the text null, which parseDouble rejects;
            // the catch then leaves price at -1.0 while priceText keeps that text.
            String str2 = String.valueOf(hashMap.get("HHVrI_7K"));
            this.priceText = str2;
            if (str2.length() > 0) {
                // The map value is divided by 100, so a text of 250 gives a price of 2.5.
                this.price = Double.parseDouble(this.priceText) / 100;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Object obj2 = hashMap.get("pcc0");
        // Only a String value is kept; a missing entry or any other type becomes an empty string.
        String str3 = obj2 instanceof String ? (String) obj2 : null;
        if (str3 == null) {
            str3 = "";
        }
        this.extraInfo = str3;
        Context context = com.blankj.utilcode.util.Utils.getApp();
        if (context != null) {
            CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The request runs on the main dispatcher; the defaultDispatcher local is not passed
            // to launch.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AppOpenLoadCoroutine(this, str, context, null));
        } else {
            // Without an application context no request is made, and a placement error with code
            // -10008 is reported instead.
            reportPlacementError(-10008, "ERROR_LOAD_NULL");
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final boolean showInterstitial(@NotNull Activity activity) {
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd == null) {
            return false;
        }
        appOpenAd.setOnPaidEventListener(new PaidEventListener(this, 14));
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override 
            public final void onAdClicked() {
                AppOpenAdWrapper.this.reportClicked();
            }

            @Override 
            public final void onAdDismissedFullScreenContent() {
                AppOpenAdWrapper.this.reportClosed();
            }

            @Override 
            public final void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failure to show goes out through reportLoadError with the SDK's code and
                // message.
                AppOpenAdWrapper.this.reportLoadError(adError.getCode(), adError.getMessage());
            }

            @Override 
            public final void onAdImpression() {
                AppOpenAdWrapper.this.reportShown();
            }

            @Override 
            public final void onAdShowedFullScreenContent() {
            }
        });
        // Returns true once show is called, not once the ad appears; the impression arrives later
        // through onAdImpression.
        appOpenAd.show(activity);
        return true;
    }

    @Override
    public final void destroy() {
        this.appOpenAd = null;
    }

    @Override
    public final boolean hasNoAd() {
        return this.appOpenAd == null;
    }

    @Override
    public final void pause() {
        
    }

}
