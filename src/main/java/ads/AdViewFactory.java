package ads;

import adview.NativeAdView2;

/**
 * Builds the view a native ad is bound into: a NativeAdView2 holding the inflated layout, with
 * its title, description, icon, media, call-to-action and ad-flag views registered. Each screen
 * or slot that shows native ads supplies its own layout through one of these.
 */
public interface AdViewFactory {
    NativeAdView2 createView();
}
