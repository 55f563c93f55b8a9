/*
 * Groups a ConstraintLayout root with a FrameLayout, an image, a shaped inner layout and two text
 * views, each held in a final field for direct access. getRoot returns the root. Nothing here
 * creates or looks up views, so the caller must supply all six.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

public final class ArtistCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final FrameLayout imageContainer;

    @NonNull public final ImageFilterView artworkImage;

    @NonNull public final ShapeConstraintLayout cardLayout;

    @NonNull public final AppCompatTextView nameText;

    @NonNull public final AppCompatTextView countText;

    /**
     * nameText and countText share a type, so passing them in swapped order still compiles and
     * leaves each text in the other's field.
     */
    public ArtistCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout imageContainer,
        @NonNull ImageFilterView artworkImage,
        @NonNull ShapeConstraintLayout cardLayout,
        @NonNull AppCompatTextView nameText,
        @NonNull AppCompatTextView countText
    ) {
        this.rootLayout = rootView;
        this.imageContainer = imageContainer;
        this.artworkImage = artworkImage;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
