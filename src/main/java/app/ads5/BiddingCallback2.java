/*
 * Load callback bound to a BidLoader that settles the loader's queued entries as ad events arrive.
 * On close and on error it hands Unit to the deferred of the first entry the ClickActionHandler
 * accepts, first in pendingEntries and then in waitingEntries. A ready bid does this only for
 * pendingEntries. A successful load of config type 22 can mark the loader's tracker done on the
 * main thread. An empty bid result derives a price and starts a BidPriceNotifier whose first
 * argument depends on that price.
 */
package app.ads5;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.Iterator;

import app.callback.ClickActionHandler;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.GlobalScope;
import admodel.AdConfig;

public final class BiddingCallback2 extends BidLoader<AdUnit>.LoadCallback {

    /**
     * Price taken from the last empty bid result; it decides the first argument passed to
     * BidPriceNotifier.
     */
    public double lastPrice;
    public final BidLoader owner;
    /**
     * Match test applied to each queued entry; its result is cast to Boolean and unboxed, so a
     * null result throws.
     */
    public final ClickActionHandler filter;
    public final AdConfig request;

    public BiddingCallback2(BidLoader bidLoader, ClickActionHandler clickActionHandler, AdConfig adConfig) {
        // Qualified super call that binds this inner callback to the given loader, so the base
        // class callbacks act on that same loader.
        bidLoader.super();
        this.owner = bidLoader;
        this.filter = clickActionHandler;
        this.request = adConfig;
    }

    @Override
    public final void onAdClosed(AdUnit adunit, AdConfig adConfig) {
        Object entry;
        // The base handling runs first, and only after it are the queued entries searched.
        super.onAdClosed(adunit, adConfig);
        // Linear search that stops at the first entry the filter accepts; entry stays null when
        // none match, so an empty list changes nothing.
        Iterator iterator = this.owner.pendingEntries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
            if ((Boolean) this.filter.invoke(entry)) {
                break;
            }
        }
        BidLoader.Entry entry2 = (BidLoader.Entry) entry;
        if (entry2 != null) {
            Unit unit = Unit.INSTANCE;
            // Only the first matching entry in each list is handed Unit per call; further matches
            // wait for later events.
            entry2.deferred.Y(unit);
        }
        // The second search resets entry to null when the waiting list has no match, so a hit from
        // the pending list never carries over into this step.
        Iterator iterator2 = this.owner.waitingEntries.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator2.next();
            if ((Boolean) this.filter.invoke(entry)) {
                break;
            }
        }
        BidLoader.Entry entry3 = (BidLoader.Entry) entry;
        if (entry3 != null) {
            Unit unit2 = Unit.INSTANCE;
            entry3.deferred.Y(unit2);
        }
    }

    /**
     * Same two-list search as onAdClosed, run after the base error handling, so a failed load also
     * hands Unit to the first matching pending entry and the first matching waiting entry.
     */
    @Override
    public final void onAdError(AdUnit adunit, AdConfig adConfig, int i, String str) {
        Object entry;
        super.onAdError(adunit, adConfig, i, str);
        Iterator iterator = this.owner.pendingEntries.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator.next();
            if ((Boolean) this.filter.invoke(entry)) {
                break;
            }
        }
        BidLoader.Entry entry2 = (BidLoader.Entry) entry;
        if (entry2 != null) {
            Unit unit = Unit.INSTANCE;
            entry2.deferred.Y(unit);
        }
        Iterator iterator2 = this.owner.waitingEntries.iterator();
        while (true) {
            if (!iterator2.hasNext()) {
                entry = null;
                break;
            }
            entry = iterator2.next();
            if ((Boolean) this.filter.invoke(entry)) {
                break;
            }
        }
        BidLoader.Entry entry3 = (BidLoader.Entry) entry;
        if (entry3 != null) {
            Unit unit2 = Unit.INSTANCE;
            entry3.deferred.Y(unit2);
        }
    }

    @Override
    public final void onAdLoaded(AdUnit adunit, AdConfig adConfig) {
        super.onAdLoaded(adunit, adConfig);
        ImpressionTracker impressionTracker = this.owner.tracker;
        // All four checks must pass: the tracker is enabled and active, the config is non-null and
        // its type is 22. Otherwise the load is only forwarded to the base class.
        if (impressionTracker.enabled && impressionTracker.active && adConfig != null && adConfig.type == 22) {
            GlobalScope globalScope = GlobalScope.INSTANCE;
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Launched on the main dispatcher, so RoundCompleteCoroutine calls setDone(true) on
            // the main thread; onAdLoaded returns before that runs.
            kotlinx.coroutines.BuildersKt.launch(globalScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RoundCompleteCoroutine(this.owner, null));
        }
    }

    @Override
    public final void onBidReady(boolean z) {
        Object entry;
        // A bid that is not ready changes nothing, and a ready one touches only pendingEntries,
        // leaving waitingEntries as they are.
        if (z) {
            Iterator iterator = this.owner.pendingEntries.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    entry = null;
                    break;
                }
                entry = iterator.next();
                if ((Boolean) this.filter.invoke(entry)) {
                    break;
                }
            }
            BidLoader.Entry entry2 = (BidLoader.Entry) entry;
            if (entry2 != null) {
                Unit unit = Unit.INSTANCE;
                entry2.deferred.Y(unit);
            }
        }
    }

    @Override
    public final void onBidResult(String str, String str2) {
        // Runs only when the first argument is null or empty; a non-empty value is ignored here.
        if (str == null || str.length() == 0) {
            // resolvePrice works from this ad unit's id and the owner's bidFloor, and its result
            // is stored so the notifier can read it.
            this.lastPrice = BidLoader.resolvePrice(this.owner, this.request.adUnitId, this.owner.bidFloor, 4);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // A positive lastPrice gives BidPriceNotifier a first argument of 100, and zero or
            // below gives 3000. For example, 0.5 gives 100 and 0.0 gives 3000. The job runs in a
            // new IO scope that nothing holds a reference to.
            kotlinx.coroutines.BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BidPriceNotifier(this.lastPrice > 0.0d ? 100L : 3000L, this.owner, str2, this, this.request, null));
        }
    }

    @Override
    public final void onPriceReceived(double d, String str) {
        // A null or empty second argument drops the price; otherwise updatePrice records d for
        // this request's ad unit with a null string.
        if (str == null || str.length() == 0) {
            return;
        }
        AdConfig adConfig = this.request;
        BidLoader.updatePrice(this.owner, adConfig.adUnitId, null, d, 10);
    }
}
