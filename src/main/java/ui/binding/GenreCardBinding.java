/*
 * Holds a shaped root layout, a shaped inner panel, an image and two text views as final fields,
 * with getRoot returning the root for display.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

public final class GenreCardBinding implements ViewBinding {
    @NonNull public final ShapeConstraintLayout rootLayout;

    @NonNull public final ShapeConstraintLayout artPanel;

    @NonNull public final ImageFilterView coverImage;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView subtitleText;

    /**
     * rootView and artPanel are both ShapeConstraintLayout, and titleText and subtitleText share a
     * type, so a reversed pair still compiles. getRoot returns whatever came in as rootView.
     */
    public GenreCardBinding(
        @NonNull ShapeConstraintLayout rootView,
        @NonNull ShapeConstraintLayout artPanel,
        @NonNull ImageFilterView coverImage,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootView;
        this.artPanel = artPanel;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
