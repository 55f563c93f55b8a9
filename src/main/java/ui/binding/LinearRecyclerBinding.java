/*
 * Holds a LinearLayout root and a RecyclerView in final fields set once by the constructor, with
 * getRoot returning the LinearLayout, making it the LinearLayout counterpart of
 * ConstraintListBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final RecyclerView recyclerView;

  public LinearRecyclerBinding(
      @NonNull LinearLayout rootLayout,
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
