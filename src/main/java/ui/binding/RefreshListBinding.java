/*
 * Binds a LinearLayoutCompat root with an icon, a nested SwitchIconRowBinding header, an inner
 * content LinearLayoutCompat, a RecyclerView, a SwipeRefreshLayout and a ShapeTextView, with
 * getRoot returning rootLayout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final AppCompatImageView iconImage;

  @NonNull public final SwitchIconRowBinding headerBinding;

  @NonNull public final LinearLayoutCompat contentLayout;

  @NonNull public final RecyclerView recyclerView;

  /**
   * This is held apart from recyclerView, and nothing here connects the refresh gesture to the
   * list. Refresh listeners are set on this field by the code that uses the binding.
   */
  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final ShapeTextView shapeEmpty;

  /**
   * rootLayout and contentLayout share a type, so passing them in the wrong order still compiles
   * but makes getRoot return the inner layout.
   */
  public RefreshListBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView iconImage,
      @NonNull SwitchIconRowBinding headerBinding,
      @NonNull LinearLayoutCompat contentLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ShapeTextView shapeEmpty) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shapeEmpty = shapeEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
