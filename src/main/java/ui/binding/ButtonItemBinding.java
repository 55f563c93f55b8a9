/*
 * Pairs a LinearLayoutCompat root with a ShapeTextView. The constructor stores both as given, and
 * getRoot returns rootLayout to meet the ViewBinding contract.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.frame.arch.view.shapeview.ShapeTextView;

import androidx.viewbinding.ViewBinding;

public final class ButtonItemBinding implements ViewBinding {
  @NonNull public final LinearLayoutCompat rootLayout;

  @NonNull public final ShapeTextView buttonText;

  public ButtonItemBinding(
      @NonNull LinearLayoutCompat rootLayout,
      @NonNull ShapeTextView buttonText) {
    this.rootLayout = rootLayout;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
