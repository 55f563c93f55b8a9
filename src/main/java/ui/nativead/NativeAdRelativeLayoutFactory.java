/*
 * Builds a native ad view from a RelativeLayout-rooted layout. It verifies every required child by
 * id, then wraps the root in a NativeAdView2 and registers the title, description, icon,
 * call-to-action, media and badge views on it. No colours or backgrounds are applied. If a child
 * is absent, it throws a NullPointerException naming the first missing id, found by the same
 * missingId bookkeeping as the other layout factories.
 */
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
        // Inflated with a null parent and not attached, leaving the root free to be added to the
        // NativeAdView2.
        View rootView = activity.getLayoutInflater().inflate(2131559099, null, false);
        // Updated before every lookup; when a lookup returns null, it holds the id reported in the
        // exception.
        int missingId = 2131361875;
        AdIconView adIconView = (AdIconView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361875);
        if (adIconView != null) {
            missingId = 2131361884;
            AppCompatTextView descriptionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361884);
            if (descriptionView != null) {
                missingId = 2131361888;
                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361888);
                if (titleView != null) {
                    missingId = 2131361890;
                    MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361890);
                    if (mediaView != null) {
                        missingId = 2131361892;
                        // Cast to AppCompatTextView here, so a call-to-action view of another
                        // TextView type throws ClassCastException.
                        AppCompatTextView callToActionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361892);
                        if (callToActionView != null) {
                            // The root is cast before the remaining lookups run. A root that is
                            // not a RelativeLayout throws ClassCastException even if later
                            // children are also missing.
                            RelativeLayout adWrapper = (RelativeLayout) rootView;
                            missingId = 2131362552;
                            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362552) != null) {
                                missingId = 2131362553;
                                if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362553) != null) {
                                    missingId = 2131362908;
                                    AppCompatImageView badgeView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362908);
                                    if (badgeView != null) {
                                        missingId = 2131363294;
                                        // The container must exist, but it is only checked for
                                        // presence and not styled.
                                        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363294) != null) {
                                            // All registered children come from the tree just
                                            // added, so they sit inside this NativeAdView2.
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

        // Reached only when a required child was not found; the numeric id is converted to its
        // resource name for the message.
        String missingName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
