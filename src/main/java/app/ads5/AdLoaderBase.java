package app.ads5;

import java.util.HashMap;

import app.ads.AdLoadListenerDelegate;

/**
 * One ad kind's loader registry (PrimaryStrategy 1, SecondaryStrategy 2, TertiaryStrategy 3,
 * AdapterFactory 4, AdapterFactory2 5): one placement loader (BidNotifier) per ad unit id, made on
 * first use by the subclass, which picks the loader class and the kind's cache.
 */
public abstract class AdLoaderBase {
    public final int type;

    /** The loaders made so far, by ad unit id; the custom-network bidding strategies look here. */
    public final HashMap<String, BidNotifier> bidNotifiers = new HashMap<>();

    public AdLoaderBase(int type) {
        this.type = type;
    }

    public abstract BidNotifier createAdInstance(String adUnitId);

    /** The ad unit's loader, made now if there is none yet. */
    public final synchronized BidNotifier getNotifier(String adUnitId) {
        BidNotifier notifier = bidNotifiers.get(adUnitId);
        if (notifier == null) {
            notifier = createAdInstance(adUnitId);
            bidNotifiers.put(adUnitId, notifier);
        }
        return notifier;
    }

    /** Hands a load request for the ad unit to its loader; force loads even with an ad pooled. */
    public final void dispatchRequest(String adUnitId, boolean force, AdLoadListenerDelegate callback) {
        getNotifier(adUnitId).loadBid(force, callback);
    }
}
