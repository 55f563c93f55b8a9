package interaction;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

import app.ads5.NativeAdHolder;

/**
 * Forwards a shown Pangle native ad's interaction (shown, clicked, dismissed) to the adapter the
 * holder keeps.
 */
public final class NativeInteractionListener implements PAGNativeAdInteractionListener {
    public final NativeAdHolder holder;

    public NativeInteractionListener(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowed() {
        holder.adapter.reportShown();
    }

    @Override
    public void onAdClicked() {
        holder.adapter.reportClicked();
    }

    @Override
    public void onAdDismissed() {
        holder.adapter.reportClosed();
    }
}
