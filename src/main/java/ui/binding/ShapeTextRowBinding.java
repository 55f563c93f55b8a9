/*
 * Holds three text labels and a shaped text view under a ShapeLinearLayout root; the references
 * are kept as given and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeTextRowBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelFirst;

  @NonNull
  public final AppCompatTextView labelSecond;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView labelThird;

  /**
   * shapeText is the fourth argument, between labelSecond and labelThird, so the labels are not
   * consecutive parameters.
   */
  public ShapeTextRowBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView labelFirst,
      @NonNull AppCompatTextView labelSecond, @NonNull ShapeTextView shapeText,
      @NonNull AppCompatTextView labelThird) {
    this.rootView = rootView;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.shapeText = shapeText;
    this.labelThird = labelThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
