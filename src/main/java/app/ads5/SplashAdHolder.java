package app.ads5;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.anythink.splashad.api.ATSplashAd;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * TopOn (AnyThink) splash adapter: loads an ATSplashAd for the placement; SplashAdListener2 prices
 * and reports the fill, AdSourceStatusListener2 the bidding of its sources. Shown into the
 * container it is given, which is hidden again when the splash is dismissed.
 */
public final class SplashAdHolder extends AdAdapter {
    public ATSplashAd splashAd;
    /** The container the splash was shown in. */
    public View splashView;
    public String placementId = "";
    public String adScene = "";
    /** The key the placement is recorded under once loaded. */
    public String loadKey = "";
    /** Price the bidding of the sources answered with; the listener falls back to it. */
    public double ecpm;
    public double fallbackEcpm;

    public SplashAdHolder(AdEventCallback listener) {
        super(listener);
    }

    /** The callback the source status events go to. */
    public AdEventCallback getAdCallback() {
        return listener;
    }

    /** The tag the source status events carry: the placement. */
    public String getSourceTag() {
        return placementId;
    }

    /** A source's bid price, reported like any adapter's bid. */
    public void reportEcpm(double price, int status) {
        reportBid(price, status);
    }

    @Override
    public final void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap extras) {
        this.placementId = unitId;
        this.loadKey = unitId;
        ATSplashAd ad = new ATSplashAd(com.blankj.utilcode.util.Utils.getApp(), unitId, new SplashAdListener2(this, unitId));
        this.splashAd = ad;
        try {
            ad.setAdSourceStatusListener(new AdSourceStatusListener2(this, unitId));
            ad.setLocalExtra(extras);
            ad.loadAd();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    /** As for the other adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        ATSplashAd ad = this.splashAd;
        return !(ad != null && ad.isAdReady());
    }

    @Override
    public final boolean showInView(@NotNull FragmentActivity activity, @NotNull ViewGroup container) {
        ATSplashAd ad = this.splashAd;
        if (ad == null) {
            return false;
        }
        this.splashView = container;
        container.setVisibility(View.VISIBLE);
        ad.show(activity, container);
        return true;
    }

    @Override
    public final void destroy() {
        ATSplashAd ad = this.splashAd;
        if (ad != null) {
            ad.onDestory();
        }
        this.splashAd = null;
        this.splashView = null;
    }
}
