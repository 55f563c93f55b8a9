/*
 * Ad unit that, when asked to fill, builds one adapter chosen by the configured ad type, wires it
 * to a relay back to this unit, and starts its load with the supplied parameters. The adapter
 * field is the state the unit manages. isExpired pauses and tears down the adapter once the base
 * expiry check passes, no adapter exists or the adapter holds no ad. destroy releases the adapter
 * and drops the listener.
 */
package app.ads5;

import admodel.AdConfig;
import app.ads2.AdCallbackRelay;

import java.util.HashMap;

public final class AdController extends AdUnit {

    public AdAdapter adapter;

    @Override
    public final void fillParams(HashMap data) {
        AdConfig adInfo = this.adInfo;
        String adUnitId = adInfo.adUnitId;
        int type = adInfo.adType;
        AdCallbackRelay adListener = new AdCallbackRelay(this, 3);

        // Pick the adapter implementation by ad type
        AdAdapter ad;
        // Types 4, 6, 22 and 26 each get their own adapter with fields reset; types 11 and 20 and
        // any other type use the Facebook native adapter.
        if (type != 4) {
            if (type != 6) {
                if (type != 11) {
                    if (type != 20) {
                        if (type != 22) {
                            if (type != 26) {
                                ad = new FacebookNativeAdapter(adListener);
                            } else {
                                ad = new BannerAdapter(adListener);
                                BannerAdapter ba = (BannerAdapter) ad;
                                ba.adSourceId = "";
                                ba.scene = "";
                            }
                        } else {
                            ad = new TemplateAdapter(adListener);
                            TemplateAdapter ta = (TemplateAdapter) ad;
                            ta.adSourceId = "";
                            ta.scene = "";
                        }
                    } else {
                        ad = new FacebookNativeAdapter(adListener);
                    }
                } else {
                    ad = new FacebookNativeAdapter(adListener);
                }
            } else {
                ad = new PangleNativeAd(adListener);
                PangleNativeAd pandle = (PangleNativeAd) ad;
                pandle.adSourceId = "";
            }
        } else {
            ad = new NativeAdRenderer(adListener);
            NativeAdRenderer ada = (NativeAdRenderer) ad;
            ada.adSourceId = "";
            // Price and bid price start at -1, below zero, before any load has run.
            ada.setPrice(-1.0);
            ada.setPriceString("");
            ada.bidPrice = -1.0;
            ada.scene = "";
        }

        // The adapter is stored before load starts, so isExpired and destroy can reach it while it
        // is still loading.
        adapter = ad;
        adapter.load(adUnitId, data);
    }

    @Override
    public final boolean isExpired() {
        boolean expired = super.isExpired();

        if (expired) {
            if (adapter != null) {
                adapter.pause();
            }
        }

        // Returns true, and destroys, when expired, when no adapter exists, or when the adapter
        // reports hasNoAd.
        boolean shouldDestroy = expired || (adapter == null || adapter.hasNoAd());
        if (shouldDestroy) {
            destroy();
        }
        return shouldDestroy;
    }

    @Override
    public final void pause() {

    }

    @Override
    public final void destroy() {
        // The adapter is read into a local and the field is then cleared, so destroy runs once on
        // the old adapter and later calls see null.
        AdAdapter one = this.adapter;
        if (one != null) {
            one.destroy();
        }
        adapter = null;
        // Drops the inherited listener reference so the destroyed unit keeps no callback.
        adListener = null;
    }

    public AdController(AdConfig adInfo, double secondBid, AdCallback adListener) {
        super(adInfo, secondBid, adListener);
    }
}
