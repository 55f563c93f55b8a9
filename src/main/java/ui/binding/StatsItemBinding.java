/*
 * Holds a ShapeConstraintLayout root, an ImageFilterView and three AppCompatTextView fields. The
 * constructor stores them as given, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class StatsItemBinding implements ViewBinding {
  @NonNull public final ShapeConstraintLayout rootLayout;

  @NonNull public final ImageFilterView filterImage;

  @NonNull public final AppCompatTextView textFirst;

  @NonNull public final AppCompatTextView textSecond;

  @NonNull public final AppCompatTextView textThird;

  /**
   * textFirst, textSecond and textThird share one type, so only argument order ties each field to
   * its view. Swapped arguments compile but put values in the wrong places.
   */
  public StatsItemBinding(
      @NonNull ShapeConstraintLayout rootLayout,
      @NonNull ImageFilterView filterImage,
      @NonNull AppCompatTextView textFirst,
      @NonNull AppCompatTextView textSecond,
      @NonNull AppCompatTextView textThird) {
    this.rootLayout = rootLayout;
    this.filterImage = filterImage;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
