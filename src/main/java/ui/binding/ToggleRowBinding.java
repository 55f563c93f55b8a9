/*
 * Holds a ConstraintLayout with two LinearLayoutCompat rows and two ShapeTextView buttons, each
 * stored as given; getRoot returns the layout as a plain View.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeTextView;

/**
 * Binding for a ConstraintLayout holding two rows that can be shown or hidden, each with its own
 * button.
 */
public final class ToggleRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final LinearLayoutCompat firstRow;

    @NonNull public final LinearLayoutCompat secondRow;

    @NonNull public final ShapeTextView firstButton;

    @NonNull public final ShapeTextView secondButton;

    /**
     * Rows come before buttons, and within each pair the first comes before the second. The
     * binding never links a button to a row or changes any visibility; the code that uses it does
     * that.
     */
    public ToggleRowBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull LinearLayoutCompat firstRow,
        @NonNull LinearLayoutCompat secondRow,
        @NonNull ShapeTextView firstButton,
        @NonNull ShapeTextView secondButton
    ) {
        this.rootLayout = rootLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
