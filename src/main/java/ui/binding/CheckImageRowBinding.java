/*
 * Wraps a checkable row's views, a check box, an image and title and subtitle texts, under a
 * ConstraintLayout root; it only stores references, and the root is exposed under two field names.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckImageRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same root, by the name the track-selection rows use. */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * rootLayout has no parameter of its own; both root fields are set from rootView, so they always
   * point at one object, which is why five arguments fill six fields.
   */
  public CheckImageRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageFilterView imageView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns rootView, which is the same object as rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
