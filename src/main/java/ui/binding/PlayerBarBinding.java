/*
 * Holds a shaped LinearLayout root, two shaped text views and an image as final fields, with
 * getRoot returning the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

public final class PlayerBarBinding implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootLayout;

    @NonNull public final ShapeTextView titleText;

    @NonNull public final ShapeTextView durationText;

    @NonNull public final AppCompatImageView coverImage;

    /**
     * titleText and durationText are both ShapeTextView, so swapping them in a call still compiles
     * and each field then holds the other's view.
     */
    public PlayerBarBinding(
        @NonNull ShapeLinearLayout rootView,
        @NonNull ShapeTextView titleText,
        @NonNull ShapeTextView durationText,
        @NonNull AppCompatImageView coverImage
    ) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.durationText = durationText;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
