/*
 * Keeps a LinearLayoutCompat root, a second LinearLayoutCompat and a RecyclerView as final fields.
 * getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollListBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final LinearLayoutCompat footerRow;

    @NonNull public final RecyclerView itemList;

    /**
     * rootView and footerRow share a type, so reversing them still compiles, and getRoot would
     * then return the inner row.
     */
    public ScrollListBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull LinearLayoutCompat footerRow,
        @NonNull RecyclerView itemList
    ) {
        this.rootLayout = rootView;
        this.footerRow = footerRow;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
