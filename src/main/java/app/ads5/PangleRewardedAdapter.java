package app.ads5;

import admodel.AdConfig;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;

import refs.AdInfoRef;

import org.jetbrains.annotations.NotNull;

/**
 * Minimal Pangle rewarded adapter.
 */
public final class PangleRewardedAdapter extends AdAdapter {

    public PangleRewardedAdapter(AdEventCallback callback) {
        super(callback);
    }

    /**
     * Loads a rewarded ad for the given placement id; the load result is reported
     * through {@link PangleRewardLoadListener}.
     */
    @Override
    public final void load(@NotNull String placement, @NotNull HashMap config) {
        // Shared with the listener. It stays empty when ad_info is absent or is not a
        // AdConfig.
        AdInfoRef holder = new AdInfoRef<>();
        try {
            holder.value = (AdConfig) config.get("ad_info");
        } catch (Throwable e) {
            // a mismatched entry leaves the value unset
        }

        PAGRewardedRequest request = new PAGRewardedRequest();
        // The outcome is reported only through the listener callbacks.
        PAGRewardedAd.loadAd(placement, request,
                new PangleRewardLoadListener(placement, this, holder));
    }

    @Override
    public final void destroy() {
        // no-op
    }

    @Override
    public final boolean hasNoAd() {
        return false;
    }

    @Override
    public final void pause() {
        // no-op
    }
}
