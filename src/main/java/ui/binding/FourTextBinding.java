/*
 * Holds a LinearLayout root and four AppCompatTextView labels. The constructor only stores the
 * references, and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class FourTextBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final AppCompatTextView labelFirst;

  @NonNull public final AppCompatTextView labelSecond;

  @NonNull public final AppCompatTextView labelThird;

  @NonNull public final AppCompatTextView labelFourth;

  /**
   * All four label parameters are AppCompatTextView, so argument order is the only thing tying
   * each field to its view. Passing them out of first-to-fourth order still compiles but fills the
   * wrong labels.
   */
  public FourTextBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView labelFirst,
      @NonNull AppCompatTextView labelSecond,
      @NonNull AppCompatTextView labelThird,
      @NonNull AppCompatTextView labelFourth) {
    this.rootLayout = rootLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
