/*
 * Holds one list row: a LinearLayout root with a text view and a shaped badge, both supplied to
 * the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final ShapeTextView badge;

  public ListItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView,
      @NonNull ShapeTextView badge) {
    this.rootView = rootView;
    this.textView = textView;
    this.badge = badge;
  }

  /**
   * Returns the LinearLayout passed first, typed as View to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
