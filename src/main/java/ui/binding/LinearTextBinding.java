/*
 * Holds the views of a LinearLayout together with a title text view, a ConstraintLayout, a
 * subtitle text view and a divider. Every view is passed in and stored once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final View divider;

    /**
     * The two text views are told apart only by position. The first becomes titleView, and the
     * second, which comes after the ConstraintLayout, becomes subtitleView.
     */
    public LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView2, @NonNull View view) {
        this.root = linearLayout;
        this.titleView = appCompatTextView;
        this.contentLayout = constraintLayout;
        this.subtitleView = appCompatTextView2;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
