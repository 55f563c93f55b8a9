/*
 * Pairs a FrameLayout container with a plain divider View inside a LinearLayoutCompat root; the
 * references are stored once and never reassigned, as every field is final.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class FrameViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Typed as plain View, so only base View calls are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  public FrameViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
