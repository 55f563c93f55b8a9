/*
 * Holds a ConstraintLayout root, a LinearLayoutCompat row and a RecyclerView for the results,
 * stored once and reached as fields. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchResultsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final RecyclerView resultsList;

    @NonNull public final LinearLayoutCompat toolbarRow;

    /**
     * toolbarRow is taken before resultsList, the reverse of field order. Their types differ, so
     * swapping them is a compile error.
     */
    public SearchResultsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat toolbarRow,
        @NonNull RecyclerView resultsList
    ) {
        this.rootLayout = rootView;
        this.toolbarRow = toolbarRow;
        this.resultsList = resultsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
