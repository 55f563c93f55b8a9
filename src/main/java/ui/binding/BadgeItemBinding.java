/*
 * Holds the views of a badge item: a FrameLayout root, a ShapeTextView badge and an
 * AppCompatTextView count, handed in already inflated and kept in final fields, with getRoot
 * returning the FrameLayout as the ViewBinding root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull public final FrameLayout frameRoot;

  @NonNull public final ShapeTextView badgeText;

  @NonNull public final AppCompatTextView countText;

  public BadgeItemBinding(
      @NonNull FrameLayout frameRoot,
      @NonNull ShapeTextView badgeText,
      @NonNull AppCompatTextView countText) {
    this.frameRoot = frameRoot;
    this.badgeText = badgeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }
}
