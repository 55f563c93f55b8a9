/*
 * Holds two shaped text views and title and subtitle texts under a ShapeLinearLayout root; it has
 * the same layout of fields as ShapeTextLabelBinding plus one more shaped text view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ShapeTextPairBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView shapeTextFirst;

  @NonNull
  public final ShapeTextView shapeTextSecond;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Five arguments feed five final fields in order: root, the two shaped texts, then title and
   * subtitle.
   */
  public ShapeTextPairBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView shapeTextFirst,
      @NonNull ShapeTextView shapeTextSecond, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.shapeTextFirst = shapeTextFirst;
    this.shapeTextSecond = shapeTextSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
