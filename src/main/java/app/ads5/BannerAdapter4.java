package app.ads5;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.anythink.banner.api.ATBannerView;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * TopOn (AnyThink) banner adapter: loads an ATBannerView for the placement; AnyThinkBannerListener
 * prices and reports the fill, AdSourceStatusHandler the bidding of its sources. placementId and
 * pcc are set by the banner unit before the load.
 */
public final class BannerAdapter4 extends AdAdapter {
    public ATBannerView bannerView;
    public String placementId = "";
    /** Scene key the creative report is filed under. */
    public String pcc = "";
    /** Price the bidding of the sources answered with; the listener falls back to it. */
    public double ecpm;

    public BannerAdapter4(AdEventCallback listener) {
        super(listener);
    }

    @Override
    public final void loadAd(@NotNull String unitId, boolean isAdaptive, @NotNull HashMap extras) {
        this.placementId = unitId;
        ATBannerView view = new ATBannerView(com.blankj.utilcode.util.Utils.getApp());
        this.bannerView = view;
        try {
            view.setPlacementId(unitId);
            view.setBannerAdListener(new AnyThinkBannerListener(this, unitId));
            view.setAdSourceStatusListener(new AdSourceStatusHandler(this, unitId));
            view.setLocalExtra(extras);
            view.loadAd();
        } catch (Throwable e) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
        }
    }

    /**
     * The fill came through the app's own custom network, not TopOn: it is turned down, reported as
     * a show error with the given reason.
     */
    public final void notifyRejected(String reason) {
        reportShowError(reason);
    }

    /** As for the other adapters: true once there is no ad to show any more. */
    @Override
    public final boolean hasNoAd() {
        ATBannerView view = this.bannerView;
        return !(view != null && view.checkAdStatus() != null && view.checkAdStatus().isReady());
    }

    @Override
    public final boolean showInView(@NotNull FragmentActivity activity, @NotNull ViewGroup container) {
        ATBannerView view = this.bannerView;
        if (view == null) {
            return false;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        return true;
    }

    @Override
    public final void destroy() {
        ATBannerView view = this.bannerView;
        if (view != null) {
            view.destroy();
        }
        this.bannerView = null;
    }
}
