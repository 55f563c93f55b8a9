/*
 * Pairs a PangleNativeAd adapter with a loaded flag; the constructor keeps only the adapter out of
 * its three arguments.
 */
package app.ads5;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

import org.jetbrains.annotations.NotNull;

public final class NativeAdHolder {

    public final PangleNativeAd adapter;
    public boolean loaded;

    public NativeAdHolder(PAGNativeAd pAGNativeAd, PangleNativeAd pangleNativeAd, @NotNull String str) {
        this.adapter = pangleNativeAd;
    }

}
