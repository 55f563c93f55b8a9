package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads5.NativeAdRenderer;

/**
 * Receives the native ad AdMob loaded for a unit: the renderer keeps it for its next show and
 * reports the load.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdRenderer adapter;
    public final String adUnitId;

    public NativeAdCallback(NativeAdRenderer adapter, String adUnitId) {
        this.adapter = adapter;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAd previous = adapter.getNativeAd();
        if (previous != null && previous != ad) {
            previous.destroy();
        }
        adapter.setNativeAd(ad);
        adapter.reportLoaded();
    }
}
