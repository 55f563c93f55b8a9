/*
 * Keeps a playlist screen's views alongside its ConstraintLayout root: a toolbar, a container, top
 * and bottom bars, a RecyclerView and an empty-state label. All are set through the constructor
 * and never reassigned.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class PlaylistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * toolbar, topBar and bottomBar share the LinearLayoutCompat type, so their constructor order
   * alone decides which view each field holds.
   */
  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final RecyclerView list;

  /**
   * emptyText and list are independent fields, and this class never changes the visibility of
   * either.
   */
  @NonNull
  public final AppCompatTextView emptyText;

  public PlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat toolbar, @NonNull LinearLayout container,
      @NonNull LinearLayoutCompat topBar, @NonNull LinearLayoutCompat bottomBar,
      @NonNull RecyclerView list, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
