/*
 * Passes Facebook Audience Network native ad events on to a FacebookNativeAdapter: clicks,
 * impressions, errors as placement errors, and a successful load.
 */
package app.ads5;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

public final class NativeAdListenerImpl implements NativeAdListener {

    public final FacebookNativeAdapter owner;

    public NativeAdListenerImpl(String str, FacebookNativeAdapter facebookNativeAdapter) {
        this.owner = facebookNativeAdapter;
    }

    @Override 
    public final void onAdClicked(Ad ad) {
        owner.reportClicked();
    }

    @Override 
    public final void onAdLoaded(Ad ad) {
        FacebookNativeAdapter facebookNativeAdapter = owner;
        // Every successful load reports network code 11 before reportLoaded.
        facebookNativeAdapter.reportCode(11);
        facebookNativeAdapter.reportLoaded();
    }

    @Override 
    public final void onError(Ad ad, AdError adError) {
        owner.reportPlacementError(adError.getErrorCode(), adError.getErrorMessage());
    }

    @Override 
    public final void onLoggingImpression(Ad ad) {
        owner.reportShown();
    }

    @Override 
    public final void onMediaDownloaded(Ad ad) {
    }

}
