package listener;

import admodel.AdConfig;
import admodel.AdReportData;

/**
 * Listener of one ad instance (AdUnit.adListener), called on the main thread: load success with
 * the price, data fetched, price updates, show, show error, click and close.
 */
public interface AdEventListener {
    void onLoadSuccess(double price, AdConfig adInfo, String instanceId);

    void onAdDataFetched();

    void onPriceUpdate(double price);

    void onShow();

    void onShowError(int code, String message);

    void onClick(AdReportData reportData);

    void onClosed();
}
