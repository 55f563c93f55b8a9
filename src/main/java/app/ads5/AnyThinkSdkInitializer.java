/*
 * Starts the AnyThink SDK from the reward config in AdConfigHolder and reports the outcome to the
 * owning InitTask through notifyResult. Before init it may set a local strategy asset path, turns
 * off network logging and applies the network firm filter. The nested filter reads a stored
 * channel once, caches the decision in AdResolver.cachedFlag, and forbids firm "1" when the
 * channel matches. The bidding encoders return empty strings and the bidding token is null.
 * loadedPlacements is shared with the banner listener so that a second load report for the same
 * placement is rejected.
 */
package app.ads5;

import kotlin.text.StringsKt;
import android.content.Context;

import com.anythink.core.api.ATSDK;

import java.util.Collections;
import java.util.Set;

import org.jetbrains.annotations.NotNull;


public final class AnyThinkSdkInitializer extends InitTask {
    /**
     * Holds the inverse of the forbidden decision, so it is true when firm "1" is allowed. The
     * false-argument filter path calls the SDK only when this value changes.
     */
    public static boolean forbidNetworkFlag;
    public final Set loadedPlacements;

    public AnyThinkSdkInitializer() {
        super();
        // Wrapped with Collections.synchronizedSet so that each single add or contains is atomic;
        // the set keeps insertion order and drops duplicates.
        this.loadedPlacements = Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    }

    @Override
    public final void start(InitCallbackAdapter adapter) {
        // This is the owning task, reached through the adapter's outer-instance field; each path
        // below ends by reporting to it.
        InitTask owner = adapter.this$0;
        try {
            Context context = com.blankj.utilcode.util.Utils.getApp();
            if (context != null) {
                ConfigEntry config = AdConfigHolder.rewardConfig;
                if (config != null) {
                    String assetPath = config.token;
                    // A blank token leaves the local strategy asset path unset.
                    if (!kotlin.text.StringsKt.isBlank(assetPath)) {
                        ATSDK.setLocalStrategyAssetPath(context, assetPath);
                    }
                    ATSDK.setNetworkLogDebug(false);
                    AnyThinkNetworkFilter.applyNetworkFilter(true);
                    ConfigEntry current = AdConfigHolder.rewardConfig;
                    // The config is read again rather than reusing config, so if it became null in
                    // between, null name and url are passed.
                    ATSDK.init(context, current != null ? current.name : null, current != null ? current.url : null);
                    owner.notifyResult(true, "");
                } else {
                    owner.notifyResult(false, "init error by empty info");
                }
            } else {
                owner.notifyResult(false, "init error by context is null");
            }
        } catch (Throwable e) {
            // Any throw during setup, including one from ATSDK, becomes a failed result carrying
            // the exception message, which may be null.
            owner.notifyResult(false, e.getMessage());
        }
    }

    @Override
    @NotNull
    public final String encodeBidResult(double price, String priceType) {
        // Returns an empty string for any input, so callers get no encoded bid result, payload or
        // price from this initializer.
        return "";
    }

    @Override
    @NotNull
    public final String encodeBidPayload(String traceId, double price, BidLossReason reason) {
        return "";
    }

    @Override
    @NotNull
    public final String encodePrice(double price, String currency) {
        return "";
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }

    public static final class AnyThinkNetworkFilter {
        // Forbids network firm "1" when the stored channel matches one of the listed values.
        public static void applyNetworkFilter(boolean isLoaded) {
            // channel stays empty when nothing is stored, and an empty channel matches neither
            // value, so firm "1" stays allowed.
            String channel = "";
            boolean forbidden = false;
            if (isLoaded) {
                Boolean cachedFlag = AdResolver.cachedFlag;
                // The channel decision is computed once and cached in AdResolver.cachedFlag; later
                // calls reuse it even if the stored value changes.
                if (cachedFlag == null) {
                    String stored = SpCache.getString("data3");
                    if (stored != null) {
                        channel = stored;
                    }
                    if (channel.contains("onedigitalturbine_int") || channel.contains("aura_int")) {
                        forbidden = true;
                    }
                    AdResolver.cachedFlag = forbidden;
                } else {
                    forbidden = cachedFlag;
                }
                // On this path the forbid list is set only when forbidden; an allowed result
                // leaves whatever list the SDK already has.
                AnyThinkSdkInitializer.forbidNetworkFlag = !forbidden;
                if (forbidden) {
                    ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                }
            } else {
                Boolean cachedFlag = AdResolver.cachedFlag;
                if (cachedFlag == null) {
                    String stored = SpCache.getString("data3");
                    if (stored != null) {
                        channel = stored;
                    }
                    if (channel.contains("onedigitalturbine_int") || channel.contains("aura_int")) {
                        forbidden = true;
                    }
                    AdResolver.cachedFlag = forbidden;
                } else {
                    forbidden = cachedFlag;
                }
                boolean allowed = !forbidden;
                // The SDK is called only when the decision differs from the one last recorded. For
                // example, with the flag true and forbidden now true, the list becomes firm "1"
                // and the flag becomes false.
                if (AnyThinkSdkInitializer.forbidNetworkFlag != allowed) {
                    AnyThinkSdkInitializer.forbidNetworkFlag = allowed;
                    if (forbidden) {
                        ATSDK.setForbidNetworkFirmIdList(Collections.singletonList("1"));
                    } else {
                        ATSDK.setForbidNetworkFirmIdList(Collections.emptyList());
                    }
                }
            }
        }
    }
}
