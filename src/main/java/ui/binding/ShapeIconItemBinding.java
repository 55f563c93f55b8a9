/*
 * Keeps a shaped text view, an image view and a text view of a layout with a ConstraintLayout
 * root; nothing is computed, since the constructor stores the views and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeIconItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * shapeText and textView are separate text widgets, so text set on one does not appear in the
   * other.
   */
  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView textView;

  public ShapeIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView shapeText, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.shapeText = shapeText;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
