/*
 * Binds a FrameLayout whose NativeOrBannerView child is required. inflate creates the detached
 * tree and checks for that one child, throwing a NullPointerException that names its ID if the
 * child is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView;

public final class NativeOrBannerFrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NativeOrBannerView nativeView;

    public NativeOrBannerFrameBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull NativeOrBannerView nativeOrBannerView) {
        this.root = frameLayout;
        this.container = frameLayout2;
        this.nativeView = nativeOrBannerView;
    }

    @NonNull
    public static NativeOrBannerFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.native_or_banner_frame, null, false);
        // The root is cast before the lookup, so a layout with another root type fails with a
        // ClassCastException before the child check runs.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.native_view;
        NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nativeOrBannerView != null) {
            // The same FrameLayout is passed as both root and container, so the two fields refer
            // to one view.
            return new NativeOrBannerFrameBinding(frameLayout, frameLayout, nativeOrBannerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
