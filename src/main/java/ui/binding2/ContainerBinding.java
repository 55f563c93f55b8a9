/*
 * View binding holding a root FrameLayout, a nested LottieOverlayBinding and a footer FrameLayout.
 * getRoot returns only the root layout, so the overlay and footer are reached through their
 * fields.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final LottieOverlayBinding overlayBinding;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout footerLayout;

    public ContainerBinding(@NonNull FrameLayout rootLayout, @NonNull LottieOverlayBinding overlayBinding, @NonNull FrameLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.overlayBinding = overlayBinding;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
