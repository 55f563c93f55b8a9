/*
 * Binds a RelativeLayout root, a LinearLayoutCompat row, a nested ConstraintRootBinding, a content
 * FrameLayout and two plain View overlays, with getRoot returning the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  @NonNull public final LinearLayoutCompat row;

  /**
   * This is a nested binding, so its views are reached through includedList rather than through
   * fields of this class.
   */
  @NonNull public final ConstraintRootBinding includedList;

  @NonNull public final FrameLayout frameContent;

  @NonNull public final View overlayFirst;

  @NonNull public final View overlaySecond;

  /**
   * overlayFirst and overlaySecond are both plain View parameters. Swapping them at a call site
   * still compiles, but it also swaps what getTopDivider and getBottomDivider return.
   */
  public OverlayBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayoutCompat row,
      @NonNull ConstraintRootBinding includedList,
      @NonNull FrameLayout frameContent,
      @NonNull View overlayFirst,
      @NonNull View overlaySecond) {
    this.rootLayout = rootLayout;
    this.row = row;
    this.includedList = includedList;
    this.frameContent = frameContent;
    this.overlayFirst = overlayFirst;
    this.overlaySecond = overlaySecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** The overlay line above the ad (the layout's first overlay). */
  @NonNull
  public View getTopDivider() {
    return overlayFirst;
  }

  /** The overlay line below the ad (the layout's second overlay). */
  @NonNull
  public View getBottomDivider() {
    return overlaySecond;
  }
}
