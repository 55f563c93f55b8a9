/*
 * Binds an ad item layout whose root is a LinearLayoutCompat containing a Native4StyleView, a
 * FrameLayout container, a RecyclerView, three text views and a divider. inflate builds the view
 * tree without a parent and then checks each of the seven required children in turn. It returns a
 * binding only when all seven are present, and otherwise throws a NullPointerException naming the
 * first missing ID. The constructor only stores what it is given.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native4StyleView;

public final class NativeAd4ItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final Native4StyleView nativeAdView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView actionView;

    @NonNull
    public final View divider;

    public NativeAd4ItemBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull Native4StyleView native4StyleView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull View view) {
        this.root = linearLayoutCompat;
        this.nativeAdView = native4StyleView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.actionView = appCompatTextView3;
        this.divider = view;
    }

    @NonNull
    public static NativeAd4ItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with a null parent gives a detached tree with no parent-derived layout
        // parameters, so the caller must add getRoot to a container itself.
        View rootView = layoutInflater.inflate(R.layout.native_ad_4_item, null, false);
        // id is reassigned before each lookup, so the final throw reports whichever view was
        // missing first. For instance, if native_ad_view and rectangle_container are found but
        // recycler_view is not, the message names R.id.recycler_view.
        int id = R.id.native_ad_view;
        Native4StyleView native4StyleView = (Native4StyleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (native4StyleView != null) {
            id = R.id.rectangle_container;
            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.title_view;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView != null) {
                        id = R.id.subtitle_view;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 != null) {
                            id = R.id.action_view;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView3 != null) {
                                id = R.id.divider;
                                // The divider is kept as a plain View, so no cast is needed for
                                // it.
                                View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    // The root is cast to LinearLayoutCompat only after all
                                    // children are found, so a layout with a different root type
                                    // throws a ClassCastException at this point.
                                    return new NativeAd4ItemBinding((LinearLayoutCompat) rootView, native4StyleView, frameLayout, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, divider);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The message joins a fixed prefix with the resource
        // name of the current id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
