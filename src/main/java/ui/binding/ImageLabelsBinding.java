/*
 * Keeps a title text, an ImageFilterView and three further texts of a layout with a LinearLayout
 * root; the constructor only assigns them and getRoot returns that root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;

public final class ImageLabelsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageFilterView imageFilterView;

  /**
   * textFirst, textSecond and textThird take the constructor's argument order, so passing the
   * views in another order changes which text each name reaches.
   */
  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  public ImageLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ImageFilterView imageFilterView,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageFilterView = imageFilterView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
