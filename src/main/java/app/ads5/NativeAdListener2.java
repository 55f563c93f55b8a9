/*
 * Google ad listener that forwards native ad lifecycle events to its renderer. The clicked flag
 * pairs click and open events: an open that follows a click is not counted again, an open without
 * a click is reported as a click, and impressions and closes reset the flag. Load failures record
 * any positive price as paid before the error is reported.
 */
package app.ads5;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener2 extends AdListener {

    public final String adUnitId;
    public final NativeAdRenderer adapter;
    // Set on click so that a following open is not reported as a second click
    public boolean clicked;

    public NativeAdListener2(NativeAdRenderer nativeAdRenderer, String adUnitId) {
        super();
        this.adUnitId = adUnitId;
        this.adapter = nativeAdRenderer;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        clicked = true;
        adapter.reportClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        clicked = false;
        adapter.reportClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // The 1e-9 threshold excludes a zero or the -1 price that a renderer starts with.
        if (adapter.getPrice() > 1.0E-9d) {
            PriceStats.recordPaid(adapter.getPrice(), adUnitId);
        }

        adapter.reportPlacementError(loadAdError.getCode(), loadAdError.getMessage());
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        clicked = false;
        adapter.reportShown();
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        if (!clicked) {
            adapter.reportClicked();
        }
        clicked = false;
    }
}
