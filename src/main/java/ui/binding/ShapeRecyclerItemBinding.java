/*
 * Holds a ShapeLinearLayout root and a RecyclerView, both final and assigned once in the
 * constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

public final class ShapeRecyclerItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ShapeLinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public ShapeRecyclerItemBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull RecyclerView recyclerView) {
        this.root = shapeLinearLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ShapeLinearLayout as a View. The list is reached through the recyclerView field,
     * not through getRoot.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
