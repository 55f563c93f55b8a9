/*
 * Pairs an outer ShapeLinearLayout root with an inner ShapeLinearLayout body, both stored once by
 * the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class ShapeLinearPairBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final ShapeLinearLayout body;

    public ShapeLinearPairBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ShapeLinearLayout shapeLinearLayout2) {
        this.root = shapeLinearLayout;
        this.body = shapeLinearLayout2;
    }

    /**
     * Only the outer layout is returned here, and body stays reachable through its own field.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
