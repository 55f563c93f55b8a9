/*
 * Holds a ConstraintLayout root, a second ConstraintLayout, an icon and a label as final fields,
 * with getRoot returning the root for display.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CoverCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ConstraintLayout secondaryLayout;

    @NonNull public final AppCompatImageView iconImage;

    @NonNull public final AppCompatTextView labelText;

    /**
     * rootView and secondaryLayout have the same type, so the compiler cannot catch them being
     * passed in reverse; getRoot would then return the inner layout.
     */
    public CoverCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout secondaryLayout,
        @NonNull AppCompatImageView iconImage,
        @NonNull AppCompatTextView labelText
    ) {
        this.rootLayout = rootView;
        this.secondaryLayout = secondaryLayout;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
