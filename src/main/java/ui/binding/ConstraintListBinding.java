/*
 * Wraps a ConstraintLayout root and a RecyclerView, each stored once in a final field, with
 * getRoot returning the ConstraintLayout. Adapter and layout manager setup is left to the code
 * that owns this binding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintListBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final RecyclerView recyclerView;

  public ConstraintListBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
