/*
 * Abstract base for one mediated ad unit. Subclasses supply revenue data through getConfig and
 * override the banner, native and interstitial methods, whose defaults return null. The onAdFailed
 * default does nothing.
 */
package ads.mediation;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.view.ViewGroup;


import mediation.MediationHost;

import org.jetbrains.annotations.NotNull;

import model.AdPlacement;

import adview.NativeAdView2;

public abstract class AdController<T> {
    @NotNull
    public final MediationHost adUnitConfig;

    public AdController(@NotNull MediationHost adUnitConfig) {
        this.adUnitConfig = adUnitConfig;
    }

    /**
     * isLoaded is true exactly when this returns non-null, so a subclass signals readiness by
     * returning a RevenueMetrics.
     */
    public abstract RevenueMetrics getConfig();

    public boolean isLoaded() {
        return getConfig() != null;
    }

    public void onAdFailed(@NotNull String placementName) {
    }

    public Object showInterstitial(@NotNull Activity activity, @NotNull String placementName, @NotNull AdPlacement adPlacement, @NotNull AdCallbacks adEventLogger) {
        return null;
    }

    public Object createBanner(@NotNull FragmentActivity host, @NotNull ViewGroup viewGroup, @NotNull String placementName, @NotNull AdCallbacks adCallbacks) {
        return null;
    }

    public Object createNative(@NotNull FragmentActivity host, @NotNull ViewGroup viewGroup, @NotNull NativeAdView2 nativeAdView2, @NotNull String placementName, @NotNull AdPlacement adPlacement, @NotNull AdCallbacks adCallbacks) {
        return null;
    }

    @NotNull
    public final String getDebugTag() {
        // Built from MediationHost's string form with .OM appended, so the tag depends on how that
        // class prints itself.
        return adUnitConfig + ".OM";
    }
}
