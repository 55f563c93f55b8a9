/*
 * Holds a ProgressBar, a shaped text view and a plain text view under a ShapeLinearLayout root;
 * the references are stored once and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressShapeBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * The ProgressBar is exposed directly, so callers set its progress or visibility without another
   * lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatTextView textView;

  public ProgressShapeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ProgressBar progressBar,
      @NonNull ShapeTextView shapeText, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.shapeText = shapeText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
