/*
 * Holds a LinearLayoutCompat root, a shaped inner panel, three text views and a plain divider
 * view, each assigned once. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class PlaylistDetailBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final ShapeLinearLayout contentPanel;

    @NonNull public final View divider;

    @NonNull public final AppCompatTextView primaryText;

    @NonNull public final AppCompatTextView secondaryText;

    @NonNull public final AppCompatTextView tertiaryText;

    /**
     * divider comes last among the parameters but is declared second among the fields. The three
     * texts share a type, so their order in a call alone decides which field each one fills.
     */
    public PlaylistDetailBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull ShapeLinearLayout contentPanel,
        @NonNull AppCompatTextView primaryText,
        @NonNull AppCompatTextView secondaryText,
        @NonNull AppCompatTextView tertiaryText,
        @NonNull View divider
    ) {
        this.rootLayout = rootView;
        this.contentPanel = contentPanel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
