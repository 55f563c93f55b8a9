/*
 * Holds two shaped text views and a shaped edit text under a ShapeLinearLayout root; the
 * constructor assigns them in argument order and getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.frame.arch.view.shapeview.ShapeEditText;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeEditBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  /**
   * shapeTextFirst and shapeTextSecond share a type, so only argument position decides which view
   * each name holds.
   */
  @NonNull
  public final ShapeTextView shapeTextFirst;

  @NonNull
  public final ShapeTextView shapeTextSecond;

  @NonNull
  public final ShapeEditText shapeEditText;

  public ShapeEditBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView shapeTextFirst,
      @NonNull ShapeTextView shapeTextSecond, @NonNull ShapeEditText shapeEditText) {
    this.rootView = rootView;
    this.shapeTextFirst = shapeTextFirst;
    this.shapeTextSecond = shapeTextSecond;
    this.shapeEditText = shapeEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
