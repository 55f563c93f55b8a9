/*
 * Holds a ShapeConstraintLayout root, a second ShapeConstraintLayout named firstLayout, and a
 * title and a subtitle text view, all set once by the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

public final class ShapeConstraintPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ShapeConstraintLayout firstLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Both layout arguments share a type, as do both text arguments. The first layout becomes root
     * and the second becomes firstLayout purely by position, and the same holds for title and
     * subtitle.
     */
    public ShapeConstraintPairBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout, @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.root = shapeConstraintLayout;
        this.firstLayout = shapeConstraintLayout2;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
