/*
 * View binding for an overlay made of a root FrameLayout, a ConstraintLayout content area, a
 * Lottie animation view and a title text. ContainerBinding holds one as its overlayBinding. Every
 * field is final and set once by the constructor, and getRoot returns the root FrameLayout rather
 * than the content layout.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieOverlayBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    public LottieOverlayBinding(@NonNull FrameLayout rootLayout, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
