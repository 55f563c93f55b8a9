/*
 * Holds a shaped ConstraintLayout root, an icon image and a label text as final fields. getRoot
 * returns the root, and no view is created or searched for here.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

public final class SongCardBinding2 implements ViewBinding {
    @NonNull public final ShapeConstraintLayout rootLayout;

    @NonNull public final AppCompatImageView iconImage;

    @NonNull public final AppCompatTextView labelText;

    /**
     * Each parameter has its own type, so a misordered call fails to compile.
     */
    public SongCardBinding2(
        @NonNull ShapeConstraintLayout rootView,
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
