/*
 * Keeps references to a ConstraintLayout holding an icon image and a title text view, set once by
 * the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    public ConstraintImageTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
    }

    /**
     * Satisfies ViewBinding by returning the stored ConstraintLayout typed as View. Callers that
     * need layout-specific methods use the root field instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
