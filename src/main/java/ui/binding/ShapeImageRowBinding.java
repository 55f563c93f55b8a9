/*
 * Holds an ImageFilterView, four text labels and a shaped text view inside a ShapeLinearLayout
 * root. The constructor stores seven references in the order given, with shapeText placed between
 * the second and third labels, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageRowBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView labelThird;

  @NonNull
  public final AppCompatTextView labelFourth;

  /**
   * Argument order is image, labelFirst, labelSecond, shapeText, labelThird, labelFourth; the
   * labels are matched by position only.
   */
  public ShapeImageRowBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageFilterView imageFilterView,
      @NonNull AppCompatTextView labelFirst, @NonNull AppCompatTextView labelSecond,
      @NonNull ShapeTextView shapeText, @NonNull AppCompatTextView labelThird,
      @NonNull AppCompatTextView labelFourth) {
    this.rootView = rootView;
    this.imageFilterView = imageFilterView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.shapeText = shapeText;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
