/*
 * Holds a LinearLayoutCompat root, a shaped panel, three LinearLayoutCompat rows and two text
 * views as final fields. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class SettingsRowBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final ShapeLinearLayout contentPanel;

    @NonNull public final LinearLayoutCompat headerRow;

    @NonNull public final LinearLayoutCompat actionRow;

    @NonNull public final LinearLayoutCompat footerRow;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView subtitleText;

    /**
     * The root and the three rows all take LinearLayoutCompat, and the two texts share a type, so
     * argument position alone decides which field each view fills. The parameter order also
     * interleaves rows and texts, unlike the field order, so a swapped pair compiles and goes
     * unnoticed.
     */
    public SettingsRowBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull ShapeLinearLayout contentPanel,
        @NonNull LinearLayoutCompat headerRow,
        @NonNull AppCompatTextView titleText,
        @NonNull LinearLayoutCompat actionRow,
        @NonNull AppCompatTextView subtitleText,
        @NonNull LinearLayoutCompat footerRow
    ) {
        this.rootLayout = rootView;
        this.contentPanel = contentPanel;
        this.headerRow = headerRow;
        this.titleText = titleText;
        this.actionRow = actionRow;
        this.subtitleText = subtitleText;
        this.footerRow = footerRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
