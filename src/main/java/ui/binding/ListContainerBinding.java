/*
 * Pairs a header bar with a RecyclerView beside a ConstraintLayout root. Instances come only from
 * the constructor, which stores each view as passed.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerBar;

  /**
   * The list stays empty on screen until its owner sets an adapter and a layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  public ListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerBar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
