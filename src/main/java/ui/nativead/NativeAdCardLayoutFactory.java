/*
 * Builds a card-style native ad view by inflating a layout resource, looking up each required
 * child by id, and tinting the card container. It places the inflated root inside a new
 * NativeAdView2 and registers the child views on it. If any required child is missing, it throws a
 * NullPointerException naming the first absent id. The card colour comes from the optional
 * constructor argument, or from a fixed colour resource when that argument is null.
 */
package ui.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import ads.AdViewFactory;

import org.jetbrains.annotations.NotNull;

import adview.NativeAdView2;

public final class NativeAdCardLayoutFactory implements AdViewFactory {
    /**
     * Optional colour resource id for the card background; null selects the fixed fallback colour
     * in createView.
     */
    public final Integer cardColorResId;
    @NotNull
    public final FragmentActivity activity;

    public NativeAdCardLayoutFactory(@NotNull FragmentActivity activity, Integer cardColorResId) {
        this.activity = activity;
        this.cardColorResId = cardColorResId;
    }

    @Override
    @NotNull
    public final NativeAdView2 createView() {
        FragmentActivity activity = this.activity;
        // Inflated with a null parent and without attaching, so the root can later be added to the
        // NativeAdView2.
        View rootView = activity.getLayoutInflater().inflate(2131559097, null, false);
        // missingId is set before each lookup, so when a lookup fails it holds that view's id. For
        // example, if the title lookup returns null, missingId still holds 2131361888 and the
        // thrown message names that resource.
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
                        missingId = 2131361874;
                        TextView callToActionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361874);
                        if (callToActionView != null) {
                            missingId = 2131362636;
                            // This child must be present to continue, but only its presence is
                            // checked; it is not registered on the ad view.
                            if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362636) != null) {
                                missingId = 2131362908;
                                AppCompatImageView badgeView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362908);
                                if (badgeView != null) {
                                    missingId = 2131363297;
                                    CardView nativeContainer1 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363297);
                                    if (nativeContainer1 != null) {
                                        // The root is cast to FrameLayout, so a layout whose root
                                        // is another type throws ClassCastException here.
                                        FrameLayout adWrapper = (FrameLayout) rootView;

                                        Integer cardColorResId = this.cardColorResId;
                                        // Example: when cardColorResId is null, colorResId falls
                                        // back to 2131099769. When it holds a value, that value is
                                        // passed to getColor.
                                        int colorResId = cardColorResId != null ? cardColorResId.intValue() : 2131099769;
                                        nativeContainer1.setCardBackgroundColor(activity.getColor(colorResId));

                                        // Adding the inflated root first and then registering
                                        // children from that same tree keeps each registered view
                                        // inside the NativeAdView2.
                                        NativeAdView2 result = new NativeAdView2(activity);
                                        result.addView(adWrapper);
                                        result.setTitleView(titleView);
                                        result.setDescView(descriptionView);
                                        result.setAdIconView(adIconView);
                                        result.setCallToActionView(callToActionView);
                                        result.setMediaView(mediaView);
                                        result.setAdFlagView(badgeView);

                                        return result;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. The numeric id is turned into its resource
        // name so the message identifies the view.
        String missingName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
