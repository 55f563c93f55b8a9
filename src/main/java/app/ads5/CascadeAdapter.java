/*
 * Wraps one interstitial adapter, chosen by the AdConfig's ad type, and drives its lifecycle as an
 * AdUnit. fillParams creates that adapter, with its callbacks routed back through an
 * AdCallbackRelay bound to this unit, and starts loading the configured unit id with the given
 * parameters. isExpired also cleans up: a unit that has expired, has no adapter, or whose adapter
 * has no ad is destroyed and reported as expired.
 */
package app.ads5;

import java.util.HashMap;

import admodel.AdConfig;
import app.ads2.AdCallbackRelay;

public final class CascadeAdapter extends AdUnit {
    public AdAdapter activeAdapter;

    public CascadeAdapter(AdConfig info, double d, AdCallback callback) {
        super(info, d, callback);
    }

    @Override
    public void fillParams(HashMap map) {
        // Types 11 and 20, and any code not listed, map to the Facebook adapter, while 6, 22, 26
        // and 4 each select their own.
        int adType = adInfo.adType;
        AdAdapter created;
        AdCallbackRelay relay = new AdCallbackRelay(this, 1);
        switch (adType) {
            case 6: {
                PangleInterstitialAdapter _new = new PangleInterstitialAdapter(relay);
                created = _new;
                break;
            }
            case 11: {
                FacebookInterstitialAdapter _new = new FacebookInterstitialAdapter(relay);
                created = _new;
                break;
            }
            case 20: {
                FacebookInterstitialAdapter _new = new FacebookInterstitialAdapter(relay);
                created = _new;
                break;
            }
            case 22: {
                TradPlusInterstitialAdapter _new = new TradPlusInterstitialAdapter(relay);
                _new.scenario = "";
                _new.adUnitId = "";
                created = _new;
                break;
            }
            case 26: {
                AtInterstitialAdapter _new = new AtInterstitialAdapter(relay);
                _new.placementId = "";
                _new.extraInfo = "";
                created = _new;
                break;
            }
            case 4: {
                InterstitialAdapter2 _new = new InterstitialAdapter2(relay);
                _new.adUnitId = "";
                _new.adSourceId = "";
                _new.bidPrice = -1;
                _new.priceText = "";
                _new.cpm = -1;
                _new.extraInfo = "";
                created = _new;
                break;
            }
            default: {
                FacebookInterstitialAdapter _new = new FacebookInterstitialAdapter(relay);
                created = _new;
                break;
            }
        }

        this.activeAdapter = created;
        this.activeAdapter.load(this.adInfo.adUnitId, map);
    }

    @Override
    public void destroy() {
        AdAdapter ma = this.activeAdapter;

        if (ma != null) {
            ma.destroy();
        }

        this.activeAdapter = null;
        // With adListener cleared, the event and impression coroutines that null-check it report
        // nothing for this unit.
        adListener = null;
    }

    @Override
    public boolean isExpired() {
        boolean expired = super.isExpired();

        // An expired adapter is paused first and then destroyed further down.
        if (expired) {
            AdAdapter ma = this.activeAdapter;

            if (ma != null) {
                ma.pause();
            }
        }

        boolean ready = true;

        // Trace: not expired with an adapter that still has an ad gives false and the unit is
        // kept; not expired with no adapter, as after destroy, gives true.
        if (!expired) {
            AdAdapter ma = this.activeAdapter;
            boolean ready2 = ma == null;
            if (!ready2) {
                ready2 = ma.hasNoAd();
            }
            ready = ready2;
        }

        boolean flag = ready;

        if (flag) {
            // destroy null-checks the adapter, so calling it again on an already destroyed unit is
            // harmless.
            this.destroy();
        }

        return flag;
    }

    /**
     * Does nothing for this unit; the wrapped adapter is paused only from isExpired.
     */
    @Override
    public void pause() {
    }
}
