/*
 * Holds a ConstraintLayout root, a nested TextIconItemBinding, a RecyclerView and a
 * SwipeRefreshLayout. The nested binding is exposed under two field names that point to one
 * object, so a change made through either name shows through the other.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding2 implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;

    @NonNull public final TextIconItemBinding headerBar;

    /** The header binding again, under the name the comment page uses for its empty state. */
    @NonNull public final TextIconItemBinding includedState;

    @NonNull public final RecyclerView itemList;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull TextIconItemBinding headerBar,
        @NonNull RecyclerView itemList,
        @NonNull SwipeRefreshLayout refreshLayout
    ) {
        this.rootLayout = rootView;
        this.headerBar = headerBar;
        // This field is assigned from the same argument as headerBar and never holds a second
        // instance, so treat the two fields as one when changing either.
        this.includedState = headerBar;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
