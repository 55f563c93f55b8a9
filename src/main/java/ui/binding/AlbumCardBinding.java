/*
 * Holds final references to a ConstraintLayout root and four of its child views, so callers reach
 * them as fields instead of repeated lookups. The constructor only stores what it is given and
 * neither inflates nor searches, so the caller must pass views from one layout; getRoot hands back
 * the root for display.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeTextView;

public final class AlbumCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ImageFilterView artworkImage;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView subtitleText;

    @NonNull public final ShapeTextView counterText;

    /**
     * Parameters come in a different order from the fields: counterText precedes subtitleText.
     * Because their types differ, a call with the two swapped fails to compile.
     */
    public AlbumCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageFilterView artworkImage,
        @NonNull AppCompatTextView titleText,
        @NonNull ShapeTextView counterText,
        @NonNull AppCompatTextView subtitleText
    ) {
        this.rootLayout = rootView;
        this.artworkImage = artworkImage;
        this.titleText = titleText;
        this.counterText = counterText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
