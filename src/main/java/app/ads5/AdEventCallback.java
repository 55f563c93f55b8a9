/*
 * Declares the ad lifecycle events a relay receives: load start, status changes, readiness, load
 * and show failures, revenue and price reports, clicks, shows and closes. Implementers supply
 * every abstract method. Four of the five default methods pass an alternative event name on to one
 * of the abstract methods, and onAdRendered does nothing unless it is overridden.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public interface AdEventCallback {
    void onLoadStarted();

    void onAdStatusChanged(@NotNull String id, int code, String message, boolean flag);

    void onAdReady(String id);

    void onLoadError(int code, @NotNull String id, String message);

    void onAdDisplayed(@NotNull String id, int code, String message, boolean flag);

    void onAdFailed(int code, String message);

    void onRevenueReported(double revenue, int code);

    void onShowFailed(int code, String id, String message);

    void onAdInfoReceived(@NotNull PricePoint pricePoint);

    void reportAdLoaded(String id, int code, String message);

    void onAdClicked();

    void onAdShown();

    void onAdClosed();

    void onAdDismissed();

    void onLoadFailed(int code, String message);

    void setLoadState(int state);

    void setAdStatus(int status);

    void setEcpm(double ecpm);

    void onRevenueUpdated(double revenue);

    void onAdLoaded(String id);

    void onAdParamsReady(String id, String extra, double price, int code);

    // The calls below are the names AdAdapter and AdEventForwarder use for the same events; a
    // relay that does not override them passes each to its counterpart above.

    default void onAdLoaded() {
        onAdLoaded((String) null);
    }

    default void onShowError(String error) {
        // A show error carries no code or id, so 0 and null stand in for them.
        onShowFailed(0, null, error);
    }

    default void onAdRendered() {
    }

    default void onRequestFailed(int code, String adUnitId, String message) {
        onShowFailed(code, adUnitId, message);
    }

    default void onAdUnitLoaded(String adUnitId) {
        onAdReady(adUnitId);
    }
}
