/*
 * Holds a ConstraintLayout root with one image and one text view, each stored once. getRoot
 * returns the root for display.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TrackRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final AppCompatImageView iconImage;

    @NonNull public final AppCompatTextView labelText;

    /**
     * The three parameters differ in type, so the compiler rejects a misordered call.
     */
    public TrackRowBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
