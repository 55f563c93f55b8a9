package ui.nativead;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import ads.AdViewFactory;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

/**
 * Binds the same ad parts as the icon layout, but it sets no colour or background on the
 * container.
 */
public final class NativeAdRelativeLayoutFactory implements AdViewFactory {
    @NotNull
    public final FragmentActivity activity;

    public NativeAdRelativeLayoutFactory(@NotNull FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    @NotNull
    public final NativeAdView2 createView() {
        Activity activity = this.activity;
        View rootView = activity.getLayoutInflater().inflate(2131559099, null, false);
        // Each lookup stores its id first, so the exception names the first missing view. Update
        // this before any new lookup.
        int missingId = 2131361875;
        AdIconView adIconView = (AdIconView) v4.ViewFinder.find(2131361875, rootView);
        if (adIconView != null) {
            missingId = 2131361884;
            AppCompatTextView descriptionView = (AppCompatTextView) v4.ViewFinder.find(2131361884, rootView);
            if (descriptionView != null) {
                missingId = 2131361888;
                AppCompatTextView titleView = (AppCompatTextView) v4.ViewFinder.find(2131361888, rootView);
                if (titleView != null) {
                    missingId = 2131361890;
                    MediaView mediaView = (MediaView) v4.ViewFinder.find(2131361890, rootView);
                    if (mediaView != null) {
                        missingId = 2131361892;
                        AppCompatTextView callToActionView = (AppCompatTextView) v4.ViewFinder.find(2131361892, rootView);
                        if (callToActionView != null) {
                            // The cast runs before the remaining lookups. A non-RelativeLayout
                            // root throws ClassCastException even if later views are also missing.
                            RelativeLayout adWrapper = (RelativeLayout) rootView;
                            missingId = 2131362552;
                            // The two cards and the container below are only checked for presence;
                            // none of them is passed to the ad view.
                            if ((CardView) v4.ViewFinder.find(2131362552, rootView) != null) {
                                missingId = 2131362553;
                                if ((CardView) v4.ViewFinder.find(2131362553, rootView) != null) {
                                    missingId = 2131362908;
                                    AppCompatImageView badgeView = (AppCompatImageView) v4.ViewFinder.find(2131362908, rootView);
                                    if (badgeView != null) {
                                        missingId = 2131363294;
                                        if ((ConstraintLayout) v4.ViewFinder.find(2131363294, rootView) != null) {
                                            NativeAdView2 nativeAdView = new NativeAdView2(activity);
                                            nativeAdView.addView(adWrapper);
                                            nativeAdView.setTitleView(titleView);
                                            nativeAdView.setDescView(descriptionView);
                                            nativeAdView.setAdIconView(adIconView);
                                            nativeAdView.setCallToActionView(callToActionView);
                                            nativeAdView.setMediaView(mediaView);
                                            nativeAdView.setAdFlagView(badgeView);
                                            return nativeAdView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, with missingId holding that view's id.
        String missingName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
