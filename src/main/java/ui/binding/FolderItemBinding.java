/*
 * Holds a LinearLayoutCompat root, three shaped panels and three text views, all set once in the
 * constructor. Besides the public fields, three getters return the same text views, so code
 * reading getTextFirst and code reading firstText touch the identical object.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

public final class FolderItemBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final ShapeConstraintLayout leftPanel;

    @NonNull public final ShapeConstraintLayout middlePanel;

    @NonNull public final ShapeConstraintLayout rightPanel;

    @NonNull public final AppCompatTextView firstText;

    @NonNull public final AppCompatTextView secondText;

    @NonNull public final AppCompatTextView thirdText;

    /**
     * The three panels share a type, as do the three texts, so nothing but argument position tells
     * them apart.
     */
    public FolderItemBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull ShapeConstraintLayout leftPanel,
        @NonNull ShapeConstraintLayout middlePanel,
        @NonNull ShapeConstraintLayout rightPanel,
        @NonNull AppCompatTextView firstText,
        @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText
    ) {
        this.rootLayout = rootView;
        this.leftPanel = leftPanel;
        this.middlePanel = middlePanel;
        this.rightPanel = rightPanel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** The playlist tab's names for the three count texts. */
    @NonNull
    public AppCompatTextView getTextFirst() {
        return firstText;
    }

    /**
     * Returns the same instance as the secondText field.
     */
    @NonNull
    public AppCompatTextView getTextSecond() {
        return secondText;
    }

    /**
     * Returns the same instance as the thirdText field.
     */
    @NonNull
    public AppCompatTextView getTextThird() {
        return thirdText;
    }
}
