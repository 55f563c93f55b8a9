/*
 * Wraps a single FrameLayout as a ViewBinding, with getRoot returning it, and RelativeFrameBinding
 * nests this type as includedOverlay.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
  @NonNull public final FrameLayout frameRoot;

  public FrameBinding(@NonNull FrameLayout frameRoot) {
    this.frameRoot = frameRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return frameRoot;
  }
}
