package app.ads5;

import admodel.AdConfig;

import java.util.UUID;

/**
 * An ad unit whose adapter reports through an AdEventForwarder (the banner units): the forwarder
 * calls the unit's load and show steps under the names below, and the adapter's reports about the
 * network's own ad sources through callback. Each name passes on to the AdUnit step that
 * AdCallbackRelay calls for the same event of the other units.
 */
public abstract class AdShowState extends AdUnit {
    /** The instance id the refresh events report (the unit's uuid). */
    public final UUID network = getUuid();
    /** The adapter's reports about the network's ad sources. */
    public final SourceCallbacks callback = new SourceCallbacks();

    public AdShowState(AdConfig info, double bidPrice, AdCallback callback) {
        super(info, bidPrice, callback);
    }

    /** The first load finished with an ad. */
    public void onLoaded() {
        onLoadSuccess();
    }

    public void onLoadFailed(int code, String message) {
        failLoad(code, String.valueOf(message));
    }

    public void onAdFailed(int code, String message) {
        failLoad(code, String.valueOf(message));
    }

    /** The platform code of the network that served the ad. */
    public void setAdStatus(int status) {
        listener.setStatus(status);
    }

    /** The banner's view was rendered; the unit has nothing to record for it. */
    public void onAdRendered() {
    }

    public void onAdInfoReceived(PricePoint response) {
        applyResponse(response);
    }

    public void onAdClicked() {
        onClick();
    }

    public void onAdClosed() {
        onClose();
    }

    /** The first show of the unit's ad. */
    public void onShown() {
        onShow();
    }

    /** The configured price of a network that bids (Facebook, Pangle), pushed on the first show. */
    public void onBidPrice(double price) {
        onPriceUpdate(price);
    }

    /** The banner refreshed itself and showed another ad; the unit's show stays the first one. */
    public void onRefreshShown() {
    }

    /** Passes the adapter's source reports to the unit's UnitSourceListener and report type. */
    public final class SourceCallbacks {
        public void onAdParamsReady(double ecpm, String adSourceId) {
            listener.onAdParams(ecpm, adSourceId);
        }

        public void onLoadError(int networkId) {
            listener.onLoadError(networkId);
        }

        public void onRequestFailed(String adSourceId, String message) {
            listener.onFailedToShow(adSourceId, message);
        }

        public void onAdUnitLoaded(String scene) {
            listener.onReady(scene);
        }

        public void onRevenueReported(double ecpm, int level) {
            listener.onRevenue(ecpm, level);
        }

        public void setEcpm(double ecpm) {
            listener.setEcpm(ecpm);
        }

        public void setLoadState(int level) {
            setReportType(level);
        }

        public void reportAdLoaded(String adSourceId) {
            listener.reportLoaded(adSourceId);
        }

        public void onShowError(String error) {
            listener.onFailedToShow(null, error);
        }
    }
}
