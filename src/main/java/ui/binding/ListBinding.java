/*
 * Binds a LinearLayoutCompat root, a nested ProfileHeaderBinding and a RecyclerView, all stored as
 * given, with getRoot returning the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  /**
   * This field holds a whole nested binding rather than a single view. Views of the included
   * layout are reached through it, not through members of ListBinding.
   */
  @NonNull public final ProfileHeaderBinding emptyState;

  @NonNull public final RecyclerView recyclerView;

  public ListBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull ProfileHeaderBinding emptyState,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
