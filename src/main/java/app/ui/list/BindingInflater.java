/*
 * Turns the untyped (inflater, parent, attach) arguments into a GenreCardBinding. It inflates
 * item_genre_card, attaches it itself when asked, then looks up the card's four children in order:
 * art panel, cover, title and subtitle. The binding holds the root cast to ShapeConstraintLayout,
 * so the layout's root must be of that type.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBindings;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.frame.arch.view.shapeview.ShapeConstraintLayout;

import kotlin.jvm.functions.Function3;

import ui.binding.GenreCardBinding;

/**
 * Binding factory taking (inflater, parent, attach) for the playlist cards of DetailListAdapter
 * (kind 1, the only kind used): a GenreCardBinding.
 */
public final class BindingInflater implements Function3 {
    public final int kind;

    public BindingInflater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        View root = layoutInflater.inflate(R.layout.item_genre_card, viewGroup, false);
        // The card is inflated detached so that the card view, not the parent, is returned. A null
        // attach flag fails here on unboxing.
        if ((Boolean) attachArg) {
            viewGroup.addView(root);
        }
        // The first missing child stops the lookups and is named in the exception.
        int missingId = R.id.artPanel;
        ShapeConstraintLayout artPanel = (ShapeConstraintLayout) ViewBindings.findChildViewById(root, missingId);
        if (artPanel != null) {
            // Each id is stored before its lookup. If the cover is missing, missingId is
            // R.id.coverImage when the throw is reached.
            missingId = R.id.coverImage;
            ImageFilterView cover = (ImageFilterView) ViewBindings.findChildViewById(root, missingId);
            if (cover != null) {
                missingId = R.id.titleText;
                AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
                if (title != null) {
                    missingId = R.id.subtitleText;
                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(root, missingId);
                    if (subtitle != null) {
                        return new GenreCardBinding((ShapeConstraintLayout) root, artPanel, cover, title, subtitle);
                    }
                }
            }
        }
        // The full resource name of the missing id goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
