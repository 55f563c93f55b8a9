package listener;

import admodel.AdConfig;
import admodel.AdLoadError;
import admodel.AdReportData;
import model.AdEvent;

/**
 * Listener of one ad instance (AdUnit.adListener), called on the main thread: load success with
 * the price, data fetched, price updates, show, show error, click and close. A show listener
 * (app.ads.AdEventListener) takes the show events under its own names (onAdShow, onAdError,
 * onAdClick, onAdClose), which the instance's calls reach through the defaults here.
 */
public interface AdEventListener {
    default void onLoadSuccess(double price, AdConfig adInfo, String instanceId) {
    }

    default void onAdDataFetched() {
    }

    default void onPriceUpdate(double price) {
    }

    default void onShow() {
        onAdShow();
    }

    default void onShowError(int code, String message) {
        onAdError(new AdLoadError(code, message));
    }

    default void onClick(AdReportData reportData) {
        onAdClick(reportData);
    }

    default void onClosed() {
        onAdClose();
    }

    default void onAdShow() {
    }

    default void onAdShowSuccess() {
    }

    default void onAdClick(AdReportData reportData) {
    }

    default void onAdRevenue(double value, AdReportData reportData) {
    }

    /** A price the instance's network reported, with the instance's report data: its revenue. */
    default void onAdEvent(double price, AdReportData reportData) {
        onAdRevenue(price, reportData);
    }

    default void onAdError(AdLoadError error) {
    }

    /** An event of the instance with no value (LoadWaterfallCoroutine's instance mode). */
    default void onAdEvent() {
    }

    /** An event of the instance, a type code with its message (SendEventCoroutine). */
    default void onEvent(AdEvent event) {
    }

    default void onAdClose() {
    }

    default void onAdReward() {
    }

    /** An impression of the unit with its report data (ImpressionJob): counted as a shown ad. */
    default void onImpression(AdReportData reportData) {
        onAdShowSuccess();
    }

    /** An impression worth value, with its report data (ReportImpressionCoroutine). */
    default void reportImpression(double value, AdReportData reportData) {
        onAdEvent(value, reportData);
    }
}
