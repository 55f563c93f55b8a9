/*
 * Holds a SwipeRefreshLayout, a RecyclerView and a nested TextIconItemBinding under a
 * ConstraintLayout root; the constructor only stores them and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class SwipeRefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding object rather than a view; this class keeps it as given and never reads its views.
   */
  @NonNull
  public final TextIconItemBinding includedState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Exposed separately from recyclerView, so the refreshing indicator is driven through this
   * object, not through the list.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public SwipeRefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextIconItemBinding includedState, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.includedState = includedState;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
