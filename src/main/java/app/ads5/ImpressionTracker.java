package app.ads5;

import com.mitavio.sdk.api.toponCustom.ToponNotify;
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify;
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

import admodel.AdConfig;
import admodel.AdLoadError;
import app.ads.AdLoadListenerDelegate;
import model.AdLoadResult;
import model.AdSettings;

/**
 * The placement loader of one ad unit id: loads one ad instance (AdUnit, made by the subclass's
 * createAdUnit) per source of the unit's strategy, pools the loaded ones in the kind's cache, and
 * answers the load listener and the custom-network bids (TopOn, TradPlus) from that pool.
 */
public abstract class ImpressionTracker implements BidNotifier {
    @NotNull
    public final String placement;
    @NotNull
    public final ResourceCache cache;
    /** The listener of the latest load request; gets each round's outcome. */
    public AdLoadListenerDelegate loadListener;
    /** Loads run only while enabled. */
    public volatile boolean enabled = true;
    /** A load round has been started at least once. */
    public volatile boolean started;
    /** An instance finished loading since the loader was made. */
    public volatile boolean loaded;
    /** A load round is running. */
    public volatile boolean active;
    /** Sources of the running round that have not answered yet. */
    public int remaining;
    /** The running round's listener has had its answer. */
    public boolean answered;

    public ToponStrategy1Notify strategyNotify;
    public ToponNotify toponNotify;
    public TradplusBidNotify tradplusNotify;

    public final AdCallback unitCallback = new UnitCallback();

    public ImpressionTracker(@NotNull String placement, @NotNull ResourceCache cache) {
        this.placement = placement;
        this.cache = cache;
        synchronized (cache) {
            // When a shown instance leaves an empty pool, the next one is loaded.
            cache.refillers.put(placement, new Runnable() {
                @Override
                public void run() {
                    loadBid(false, loadListener);
                }
            });
        }
    }

    /** One instance of the source, not loaded yet; bidPrice is the price it bids with, or <= 0. */
    public abstract AdUnit createAdUnit(AdConfig info, double bidPrice, AdCallback callback);

    @Override
    public boolean isLoaded() {
        return cache.findValid(placement) != null;
    }

    @Override
    public boolean isReady() {
        return enabled && isLoaded();
    }

    /** Marks that an instance finished loading (SetFlagCoroutine, RoundCompleteCoroutine). */
    public void setDone(boolean done) {
        this.loaded = done;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void startBidding() {
        loadBid(false, loadListener);
    }

    /** A refresh tick (RefreshTask): loads the placement again for the latest listener. */
    public void refresh(boolean force) {
        loadBid(force, loadListener);
    }

    /**
     * Starts a load round unless one is running; without force, a pooled instance answers at once.
     * A unit with no strategy or no sources fails with -10006.
     */
    @Override
    public void loadBid(boolean force, AdLoadListenerDelegate listener) {
        if (listener != null) {
            loadListener = listener;
        }
        if (!enabled) {
            finish(false);
            return;
        }
        if (!force && isLoaded()) {
            finish(true);
            return;
        }
        List<AdConfig> configs = sourceConfigs();
        ArrayList<AdUnit> units = new ArrayList<>();
        synchronized (this) {
            if (active) {
                return;
            }
            if (configs.isEmpty()) {
                finish(false);
                return;
            }
            active = true;
            started = true;
            answered = false;
            remaining = configs.size();
            for (AdConfig config : configs) {
                units.add(createAdUnit(config, -1.0d, unitCallback));
            }
        }
        for (AdUnit unit : units) {
            unit.initPlatform();
        }
    }

    /** The sources of the strategy named after this ad unit id. */
    public List<AdConfig> sourceConfigs() {
        AdSettings.AdStrategy strategy = AdConfigHolder.getCachedAd(placement);
        List<AdConfig> configs = strategy != null ? strategy.getConfigs() : null;
        return configs != null ? configs : new ArrayList<AdConfig>();
    }

    public void finish(boolean success) {
        AdLoadListenerDelegate listener = loadListener;
        if (listener != null) {
            if (success) {
                listener.onLoadFinished(AdLoadResult.OM_SUCCESS, new AdLoadError(0, ""));
            } else {
                listener.onLoadFinished(AdLoadResult.OM_FAILED, new AdLoadError(-10006, "ERROR_LOAD_WATERFALL_NONE"));
            }
        }
    }

    /** A pooled instance answers the waiting bids with its price; with none they fail. */
    public void answerBids() {
        AdUnit unit = (AdUnit) cache.findValid(placement);
        ToponStrategy1Notify strategy = strategyNotify;
        TradplusBidNotify tradplus = tradplusNotify;
        ToponNotify topon = toponNotify;
        if (unit != null) {
            double price = unit.poolPrice();
            if (strategy != null) strategy.onC2SSuccess(price);
            if (tradplus != null) tradplus.onC2SSuccess(price);
            if (topon != null) topon.onC2SSuccess(price);
        } else {
            if (strategy != null) strategy.onC2SFailed();
            if (tradplus != null) tradplus.onC2SFailed();
            if (topon != null) topon.onC2SFailed();
        }
    }

    @Override
    public void setStrategyNotify(@NotNull ToponStrategy1Notify notify) {
        strategyNotify = notify;
        answerBids();
    }

    @Override
    public void setToponNotify(@NotNull ToponNotify notify) {
        toponNotify = notify;
        answerBids();
    }

    @Override
    public void setTradplusNotify(@NotNull TradplusBidNotify notify) {
        tradplusNotify = notify;
        answerBids();
    }

    /**
     * Ends one source's answer. The round's listener is answered once (LoadWaterfallCoroutine):
     * with success by the first pooled instance, else with failure by the last source when nothing
     * is pooled.
     */
    public void sourceDone(boolean pooled) {
        boolean answer = false;
        synchronized (this) {
            remaining--;
            boolean roundOver = remaining <= 0;
            if (roundOver) {
                active = false;
            }
            if (!answered && (pooled || roundOver)) {
                answered = true;
                answer = true;
            }
        }
        if (answer) {
            // The pool tells the round's listener how it went, on the main thread.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadWaterfallCoroutine(this, null, 0));
        }
    }

    /** What the loader's instances report: loads go to the pool, shows tell the bids the ad is gone. */
    public final class UnitCallback implements AdCallback {
        @Override
        public void onLoadEnd(@NotNull AdUnit adUnit, AdConfig adConfig) {
            cache.add(placement, adUnit);
            loaded = true;
            sourceDone(true);
        }

        @Override
        public void onShowFailed(@NotNull AdUnit adUnit, AdConfig adConfig, int code, String message) {
            sourceDone(false);
        }

        @Override
        public void onClose(@NotNull AdUnit adUnit) {
            // A load that succeeded after its timeout still joins the pool.
            cache.add(placement, adUnit);
            loaded = true;
        }

        @Override
        public void onLoadStart(@NotNull AdUnit adUnit, AdConfig adConfig) {
            // The instance is being shown: bids made with it are no longer backed.
            ToponStrategy1Notify strategy = strategyNotify;
            if (strategy != null) strategy.onToponCustomUnReady();
            TradplusBidNotify tradplus = tradplusNotify;
            if (tradplus != null) tradplus.onCustomUnReady();
        }

        @Override
        public void onError(AdConfig adConfig) {
        }

        @Override
        public void onClick(AdConfig adConfig) {
        }

        @Override
        public void onValue(double d) {
        }

        @Override
        public void onCount(int i) {
        }

        @Override
        public void onMessage(String str) {
        }

        @Override
        public void onFlag(boolean z) {
        }

        @Override
        public void onValueCount(double d, int i) {
        }

        @Override
        public void onTag(String str) {
        }

        @Override
        public void onPair(String str, String str2) {
        }

        @Override
        public void onToggle(boolean z) {
        }

        @Override
        public void onValueText(double d, String str) {
        }

        @Override
        public void onCode(int i) {
        }

        @Override
        public void onUrl(String str) {
        }
    }
}
