/*
 * Holds a ConstraintLayout root, one shaped badge text and three plain text views as final fields.
 * getRoot returns the root, and no view is created or searched for here.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeTextView;

public final class EqualizerPanelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final ShapeTextView badgeText;

    @NonNull public final AppCompatTextView firstText;

    @NonNull public final AppCompatTextView secondText;

    @NonNull public final AppCompatTextView thirdText;

    /**
     * firstText, secondText and thirdText share a type, so their order in a call is the only thing
     * that maps each view to its field.
     */
    public EqualizerPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ShapeTextView badgeText,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText
    ) {
        this.rootLayout = rootView;
        this.badgeText = badgeText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
