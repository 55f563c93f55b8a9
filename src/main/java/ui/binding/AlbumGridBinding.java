/*
 * Groups the views of an album-grid entry behind final public fields: a shaped root, a cover
 * image, a footer row and a nested RecyclerView, all set once by the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeImageView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class AlbumGridBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeImageView coverImage;

  @NonNull
  public final ShapeLinearLayout footer;

  /**
   * The binding only keeps this reference; the owner must still give the list an adapter and a
   * layout manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView list;

  public AlbumGridBinding(@NonNull ShapeLinearLayout rootView, @NonNull ShapeImageView coverImage,
      @NonNull ShapeLinearLayout footer, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.footer = footer;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
