/*
 * Represents one ad slot as an AdUnit and hands the real ad work to an AdAdapter. fillParams picks
 * that adapter from the slot's adType and starts its load. isExpired both answers whether the unit
 * is unusable and tears it down when it is, so asking about expiry can release the adapter and
 * listener. After destroy clears both references, a later isExpired returns true because no
 * adapter is left.
 */
package app.ads5;

import java.util.HashMap;

import admodel.AdConfig;
import app.ads2.AdCallbackRelay;

public final class AdLoaderAdapter extends AdUnit {

    /**
     * Null until fillParams runs and again after destroy; a null adapter makes isExpired return
     * true even when the base class says the unit is not expired.
     */
    public AdAdapter adapter;

    public AdLoaderAdapter(AdConfig adSlotInfo, double d, AdCallback adCallback) {
        super(adSlotInfo, d, adCallback);
    }

    @Override
    public final boolean isExpired() {
        boolean expired = super.isExpired();
        // An expired unit pauses its adapter first; it is then destroyed below because z is set to
        // true.
        if (expired) {
            AdAdapter adAdapter = this.adapter;
            if (adAdapter != null) {
                adAdapter.pause();
            }
        }
        boolean z;
        if (expired) {
            z = true;
        } else {
            AdAdapter adAdapter2 = this.adapter;
            // When not expired, this is true if there is no adapter or if the adapter's hasNoAd
            // returns true.
            z = !(adAdapter2 != null ? !adAdapter2.hasNoAd() : false);
        }
        // Any unusable unit, whether expired or without an ad, is destroyed here, so callers must
        // not reuse it after a true result.
        if (z) {
            destroy();
        }
        return z;
    }

    @Override
    public final void destroy() {
        AdAdapter adAdapter = this.adapter;
        if (adAdapter != null) {
            adAdapter.destroy();
        }
        this.adapter = null;
        this.adListener = null;
    }

    @Override
    public final void pause() {
        
    }

    @Override
    public final void fillParams(HashMap hashMap) {
        AdConfig adSlotInfo = this.adInfo;
        int i = adSlotInfo.adType;
        // One relay, built around this unit, is passed to whichever adapter is chosen below.
        AdCallbackRelay adCallbackRelay = new AdCallbackRelay(this, 2);
        AdAdapter adAdapter;
        // adType 6 uses PangleAppOpenLoader, 22 uses TradPlusSplashAdapter and 26 uses
        // SplashAdHolder, the last two with empty placement and scene. Every other value,
        // including 4 and 20, falls back to AppOpenAdWrapper; for example adType 22 yields a
        // TradPlusSplashAdapter.
        if (i != 4) {
            if (i != 6) {
                if (i != 20) {
                    if (i != 22) {
                        if (i != 26) {
                            adAdapter = new AppOpenAdWrapper(adCallbackRelay);
                        } else {
                            SplashAdHolder splashAdHost = new SplashAdHolder(adCallbackRelay);
                            splashAdHost.placementId = "";
                            splashAdHost.adScene = "";
                            adAdapter = splashAdHost;
                        }
                    } else {
                        TradPlusSplashAdapter tradPlusSplashAdapter = new TradPlusSplashAdapter(adCallbackRelay);
                        tradPlusSplashAdapter.adScene = "";
                        tradPlusSplashAdapter.placementId = "";
                        adAdapter = tradPlusSplashAdapter;
                    }
                } else {
                    adAdapter = new AppOpenAdWrapper(adCallbackRelay);
                }
            } else {
                adAdapter = new PangleAppOpenLoader(adCallbackRelay);
            }
        } else {
            adAdapter = new AppOpenAdWrapper(adCallbackRelay);
        }
        // The adapter is stored before load is called, so isExpired and destroy can reach it while
        // the load is in flight.
        this.adapter = adAdapter;
        adAdapter.load(adSlotInfo.adUnitId, hashMap);
    }

}
