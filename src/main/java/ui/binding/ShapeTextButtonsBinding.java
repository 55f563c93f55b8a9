/*
 * Holds the views of a ShapeLinearLayout block with two ShapeTextView buttons and two text views,
 * a title and a subtitle, all set once by the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

public final class ShapeTextButtonsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Arguments of the same type are told apart only by position. The first ShapeTextView becomes
     * primaryButton and the second becomes secondaryButton, and the first AppCompatTextView
     * becomes titleView and the second becomes subtitleView.
     */
    public ShapeTextButtonsBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ShapeTextView shapeTextView, @NonNull ShapeTextView shapeTextView2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = shapeLinearLayout;
        this.primaryButton = shapeTextView;
        this.secondaryButton = shapeTextView2;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
