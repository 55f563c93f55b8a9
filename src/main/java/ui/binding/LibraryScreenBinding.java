/*
 * Holds the views of a library screen, among them a toolbar, back and more icons, an avatar, a
 * song list, a pull-to-refresh container, empty and count labels, and a divider. Nothing is looked
 * up here. The caller passes every view to the constructor, and the final fields keep them for as
 * long as the binding lives.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.frame.arch.view.shapeview.ShapeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LibraryScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * toolbar holds a TextIconItemBinding object, not a View, so its views are reached through that
   * object rather than directly from this class.
   */
  @NonNull
  public final TextIconItemBinding toolbar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ShapeRecyclerView songList;

  /**
   * SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called on it; this
   * binding only stores the reference.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  public LibraryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextIconItemBinding toolbar, @NonNull AppCompatImageView backIcon,
      @NonNull ImageFilterView avatar, @NonNull AppCompatImageView moreIcon,
      @NonNull ShapeRecyclerView songList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView countText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.avatar = avatar;
    this.moreIcon = moreIcon;
    this.songList = songList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.countText = countText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
