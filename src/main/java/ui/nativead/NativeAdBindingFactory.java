/*
 * Builds a native ad view from the generated NativeAd3ItemBinding. It inflates the binding, places
 * its root inside a new NativeAdView2, and registers the binding's title, description, icon,
 * call-to-action, media and badge views on it.
 */
package ui.nativead;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ui.binding.NativeAd3ItemBinding;

import ads.AdViewFactory;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

public final class NativeAdBindingFactory implements AdViewFactory {
    @NotNull
    public final FragmentActivity activity;

    public NativeAdBindingFactory(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public final NativeAdView2 createView() {
        Activity activity = this.activity;

        // The binding is inflated with no parent and without attaching, so its root is free to be
        // added to the NativeAdView2 below.
        NativeAd3ItemBinding binding = NativeAd3ItemBinding.inflate(activity.getLayoutInflater(), null, false);

        NativeAdView2 adView = new NativeAdView2(activity);
        adView.addView(binding.rootView);

        adView.setTitleView(binding.titleView);
        adView.setDescView(binding.descriptionView);
        adView.setAdIconView(binding.adIconView);
        adView.setCallToActionView(binding.callToAction);
        adView.setMediaView(binding.mediaView);
        adView.setAdFlagView(binding.adBadge);

        return adView;
    }
}
