/*
 * Builds a native ad view from its own layout resource. It checks every required child by id and
 * colours the container, then wraps the root in a NativeAdView2 and registers the title,
 * description, icon, call-to-action, media and badge views on it. The container gets the required
 * colour resource and, when supplied, an optional background resource applied after the colour. A
 * missing child ends in a NullPointerException naming the first id that was not found.
 */
package ui.nativead;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class NativeAdIconLayoutFactory implements AdViewFactory {
    /**
     * Optional drawable resource id for the container background; null leaves the colour from
     * colorResId as the background.
     */
    public final Integer backgroundResId;
    @NotNull
    public final FragmentActivity activity;
    /**
     * Colour resource id passed to getColor for the container; required, unlike backgroundResId.
     */
    public final int colorResId;

    public NativeAdIconLayoutFactory(@NotNull FragmentActivity activity, int colorResId, Integer backgroundResId) {
        this.activity = activity;
        this.colorResId = colorResId;
        this.backgroundResId = backgroundResId;
    }

    @Override
    @NotNull
    public final NativeAdView2 createView() {
        FragmentActivity activity = this.activity;
        // Inflated detached (null parent, no attach) so the root can be handed to the
        // NativeAdView2.
        View rootView = activity.getLayoutInflater().inflate(2131559096, null, false);
        // Tracks the id about to be looked up, so a null result leaves the right name for the
        // exception at the end.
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
                        TextView callToActionView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131361892);
                        if (callToActionView != null) {
                            missingId = 2131362552;
                            // Two CardView children must exist before continuing; only their
                            // presence is checked.
                            if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362552) != null) {
                                missingId = 2131362553;
                                if ((CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362553) != null) {
                                    missingId = 2131362908;
                                    AppCompatImageView badgeView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362908);
                                    if (badgeView != null) {
                                        missingId = 2131363294;
                                        ConstraintLayout nativeContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363294);
                                        if (nativeContainer != null) {
                                            // The root must be a RelativeLayout or this cast
                                            // throws ClassCastException.
                                            RelativeLayout adWrapper = (RelativeLayout) rootView;
                                            // The colour is applied first so it remains the
                                            // background when no resource is given.
                                            nativeContainer.setBackgroundColor(activity.getColor(this.colorResId));
                                            Integer backgroundResId = this.backgroundResId;
                                            // setBackgroundResource replaces the whole background
                                            // drawable, so when backgroundResId is set it takes
                                            // the place of the colour applied just above.
                                            if (backgroundResId != null) {
                                                int bgResId = backgroundResId;
                                                nativeContainer.setBackgroundResource(bgResId);
                                            }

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
        }

        // Reached only when a lookup failed; the message carries the resource name held in
        // missingId.
        String missingName = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
