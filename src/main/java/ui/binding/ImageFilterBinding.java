/*
 * Holds an icon image and an ImageFilterView inside a ConstraintLayout root; the two references
 * are stored unchanged and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate AppCompatImageView from imageFilterView, so an image or tint set on one does not
   * reach the other.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageFilterView imageFilterView;

  public ImageFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView,
      @NonNull ImageFilterView imageFilterView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageFilterView = imageFilterView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
