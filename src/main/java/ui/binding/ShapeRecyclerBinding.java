/*
 * Pairs a RecyclerView with its ShapeLinearLayout root, storing both and returning the root from
 * getRoot; it differs from RecyclerContainerBinding only in the root's type.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ShapeRecyclerBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ShapeRecyclerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
