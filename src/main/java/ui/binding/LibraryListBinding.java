/*
 * Keeps a ConstraintLayout root and its RecyclerView as final fields. The constructor stores them
 * as given, and getRoot returns the root for placing on screen.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LibraryListBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final RecyclerView itemList;

    public LibraryListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView itemList) {
        this.rootLayout = rootView;
        this.itemList = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
