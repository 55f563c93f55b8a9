/*
 * Holds a ShapeLinearLayout root and a RecyclerView, set once by the constructor, and getRoot
 * exposes the outer layout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class ShapeListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given. No adapter or layout manager is set here, so callers must attach
     * them to recyclerView.
     */
    public ShapeListBinding2(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull RecyclerView recyclerView) {
        this.root = shapeLinearLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
