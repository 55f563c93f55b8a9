/*
 * Holds the views of a LinearLayout row: a FrameLayout, a text view and a divider view, all set
 * once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class LinearFrameTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Declared as a plain View, so any view class in the layout can fill it, but callers get no
     * subtype methods without a cast.
     */
    @NonNull
    public final View divider;

    public LinearFrameTextBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull View view) {
        this.root = linearLayout;
        this.frameLayout = frameLayout;
        this.textView = appCompatTextView;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
