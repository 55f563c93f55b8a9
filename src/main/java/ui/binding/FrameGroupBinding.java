/*
 * Binds a FrameLayout root with two further FrameLayouts and a nested CardContainerBinding, all
 * stored as given, with getRoot returning rootFrame.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameGroupBinding implements ViewBinding {
  @NonNull public final FrameLayout rootFrame;

  /**
   * getAdContainer also returns this field, so both names refer to one FrameLayout. Changing which
   * view is passed here moves the ad slot as well.
   */
  @NonNull public final FrameLayout frameFirst;

  @NonNull public final FrameLayout frameSecond;

  /**
   * The nested layout's frames and card are reached as includedLayout.frameRoot and so on. This
   * binding keeps no separate references to them.
   */
  @NonNull public final CardContainerBinding includedLayout;

  public FrameGroupBinding(
      @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout frameFirst,
      @NonNull FrameLayout frameSecond,
      @NonNull CardContainerBinding includedLayout) {
    this.rootFrame = rootFrame;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootFrame;
  }

  /** The ad slot (R.id.adContainer), under its layout id's name. */
  @NonNull
  public FrameLayout getAdContainer() {
    return frameFirst;
  }
}
