package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the storage screen's plain track page (SimpleListFragment): a row container above the
 * track list, under a ConstraintLayout root.
 */
public final class SimpleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat compat;

  @NonNull
  public final RecyclerView list;

  public SimpleListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat compat,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.compat = compat;
    this.list = list;
  }

  /** The empty-state block ({@link #compat}) under the name the list hubs use. */
  @NonNull
  public final LinearLayoutCompat getEmptyView() {
    return compat;
  }

  /** The list ({@link #list}) under the name the list hubs use. */
  @NonNull
  public final RecyclerView getListView() {
    return list;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
