/*
 * Loads a Pangle app open ad for a placement and shows it on an Activity, passing show, click and
 * dismiss events on to the AdAdapter report methods. load hands the placement, a request and the
 * ad config from params to AppOpenLoadListener. showInterstitial displays something only once
 * appOpenAd is non-null.
 */
package app.ads5;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import admodel.AdConfig;
import refs.AdInfoRef;

// Loader for Pangle app open ads.
public final class PangleAppOpenLoader extends AdAdapter {
    public PAGAppOpenAd appOpenAd;

    @Override
    public final void load(@NotNull String placementId, @NotNull HashMap params) {
        AdInfoRef adInfoRef = new AdInfoRef<>();
        try {
            // A missing "ad_info" entry leaves the reference empty. A wrongly typed entry throws a
            // cast error, which is caught, so the load continues either way.
            adInfoRef.value = (AdConfig) params.get("ad_info");
        } catch (Throwable ignored) {
        }
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        // The timeout is in milliseconds, so 25000 gives the request 25 seconds.
        request.setTimeout(25000);
        PAGAppOpenAd.loadAd(placementId, request, new AppOpenLoadListener(placementId, this, adInfoRef));
    }

    @Override
    public final boolean showInterstitial(@NotNull Activity activity) {
        PAGAppOpenAd ad = this.appOpenAd;
        if (ad != null && activity != null) {
            ad.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
                @Override
                public final void onAdShowed() {
                    PangleAppOpenLoader.this.reportShown();
                }

                @Override
                public final void onAdClicked() {
                    PangleAppOpenLoader.this.reportClicked();
                }

                @Override
                public final void onAdDismissed() {
                    PangleAppOpenLoader.this.reportClosed();
                }
            });
            // The field is read again after installing the listener; true is returned even if it
            // was cleared in between and nothing was shown.
            PAGAppOpenAd current = this.appOpenAd;
            if (current != null) {
                current.show(activity);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasNoAd() {
        // Always reports that an ad is available, whatever appOpenAd holds.
        return false;
    }

    @Override
    public final void destroy() {
        // Dropping the reference makes later showInterstitial calls return false.
        this.appOpenAd = null;
    }

    @Override
    public final void pause() {
    }

    public PangleAppOpenLoader(AdEventCallback callback) {
        super(callback);
    }
}
