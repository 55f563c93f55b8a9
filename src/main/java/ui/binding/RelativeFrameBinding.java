/*
 * Binds a RelativeLayout root, a FrameLayout container and a nested FrameBinding, with getRoot
 * returning the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativeFrameBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootLayout;

  /**
   * getAdContainer also returns this field, so the two names share one FrameLayout. The nested
   * overlay frame is reached separately as includedOverlay.frameRoot.
   */
  @NonNull public final FrameLayout frameContainer;

  @NonNull public final FrameBinding includedOverlay;

  public RelativeFrameBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout frameContainer,
      @NonNull FrameBinding includedOverlay) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.includedOverlay = includedOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /** The ad slot (R.id.adContainer), under its layout id's name. */
  @NonNull
  public FrameLayout getAdContainer() {
    return frameContainer;
  }
}
