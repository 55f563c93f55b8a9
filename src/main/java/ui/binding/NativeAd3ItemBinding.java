/*
 * Binds an ad item layout whose root is a RelativeLayout holding an icon, a title, a description,
 * a media view, call-to-action text, a media container and a badge. The static inflate method
 * inflates the layout and may attach it to a Native3StyleView. It then looks up each required
 * child in a fixed order and builds the binding only when every lookup succeeds. The first missing
 * view ends the chain and is reported by resource name in a NullPointerException. One
 * RelativeLayout fills both rootView and content, and getAdContainer returns it too.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native3StyleView;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

public final class NativeAd3ItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AdIconView adIconView;

    @NonNull
    public final TextView callToAction;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final FrameLayout mediaContainer;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final AppCompatImageView adBadge;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter order differs from field order, with the description placed before the title. Both
     * are AppCompatTextView, so a swapped call would compile and silently exchange their roles.
     */
    public NativeAd3ItemBinding(@NonNull RelativeLayout rootView, @NonNull AdIconView adIconView,
                                @NonNull AppCompatTextView descriptionView, @NonNull AppCompatTextView titleView,
                                @NonNull MediaView mediaView, @NonNull TextView callToAction,
                                @NonNull RelativeLayout content, @NonNull FrameLayout mediaContainer,
                                @NonNull AppCompatImageView adBadge) {
        this.rootView = rootView;
        this.adIconView = adIconView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.mediaView = mediaView;
        this.callToAction = callToAction;
        this.content = content;
        this.mediaContainer = mediaContainer;
        this.adBadge = adBadge;
    }

    @NonNull
    public static NativeAd3ItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable Native3StyleView adViewHolder, boolean attachToRoot) {
        // Inflates with the holder as parent but with attachToRoot false. The root still gets
        // layout parameters built by the holder's type, and attaching is left to the explicit
        // addView below.
        View rootView = layoutInflater.inflate(R.layout.native_ad_3_item, adViewHolder, false);
        // Attaching requires a non-null adViewHolder, since addView is called on it directly.
        if (attachToRoot) {
            adViewHolder.addView(rootView);
        }

        // id always holds the ID of the view being looked up, so when a lookup returns null and
        // control falls to the throw, the message names that view. For example, if adIconView and
        // descriptionView are found but titleView is not, the message names R.id.titleView.
        int id = R.id.adIconView;
        AdIconView adIconView = (AdIconView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (adIconView != null) {
            id = R.id.descriptionView;
            AppCompatTextView descriptionView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionView != null) {
                id = R.id.titleView;
                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.mediaView;
                    MediaView mediaView = (MediaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (mediaView != null) {
                        id = R.id.callToAction;
                        TextView callToAction = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (callToAction != null) {
                            id = R.id.constraintLayout2;
                            // Required child that is not kept as a field; only its presence is checked.
                            if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id) != null) {
                                // The inflated root itself is the content layout. It is cast, not
                                // looked up, so a layout whose root is not a RelativeLayout fails
                                // here with a ClassCastException.
                                RelativeLayout content = (RelativeLayout) rootView;
                                id = R.id.mediaContainer;
                                FrameLayout mediaContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (mediaContainer != null) {
                                    id = R.id.adBadge;
                                    AppCompatImageView adBadge = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (adBadge != null) {
                                        // content is passed twice, once as rootView and once as
                                        // content, so both fields refer to the same
                                        // RelativeLayout.
                                        return new NativeAd3ItemBinding(content, adIconView, descriptionView, titleView, mediaView, callToAction, content, mediaContainer, adBadge);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns the numeric ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Where a loaded ad's view replaces the placeholder content: the layout's root. */
    @NonNull
    public RelativeLayout getAdContainer() {
        return rootView;
    }
}
