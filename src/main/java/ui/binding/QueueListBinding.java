/*
 * Keeps a ConstraintLayout root, a LinearLayoutCompat row and a RecyclerView as final fields, so
 * callers reach the list and the row directly. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class QueueListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final LinearLayoutCompat headerRow;

    @NonNull public final RecyclerView itemList;

    /**
     * Each parameter has a distinct type, so a misordered call fails to compile.
     */
    public QueueListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat headerRow,
        @NonNull RecyclerView itemList
    ) {
        this.rootLayout = rootView;
        this.headerRow = headerRow;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
