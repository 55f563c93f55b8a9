/*
 * Holds two shaped text views, a RecyclerView and a text view inside a LinearLayout root; the
 * constructor keeps the five references and getRoot returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextFirst;

  @NonNull
  public final ShapeTextView shapeTextSecond;

  /**
   * The list comes between the shaped texts and textView in argument order, so textView is the
   * last parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  public ShapeListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView shapeTextFirst, @NonNull ShapeTextView shapeTextSecond,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.shapeTextFirst = shapeTextFirst;
    this.shapeTextSecond = shapeTextSecond;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
