/*
 * Moves a view vertically while the soft keyboard animates. On each progress step, the first
 * running IME animation sets the view's translationY by interpolating from targetInset down to
 * zero. Other animations are ignored, and the insets are returned unchanged.
 */
package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

public final class BottomInsetsListener extends WindowInsetsAnimationCompat.Callback {
  public int insetBottom;
  public final View view;
  public final int[] location;
  /**
   * Read on every step but never set here. At its default of 0, every step gives a translation of
   * 0.
   */
  public int targetInset;

  public BottomInsetsListener(View view) {
    // DISPATCH_MODE_STOP means the insets animation is not passed on to the view's children.
    super(DISPATCH_MODE_STOP);
    this.view = view;
    this.location = new int[2];
  }

  @Override // WindowInsetsAnimationCompat.Callback
  @NonNull
  public final WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat windowInsets,
      @NonNull List<WindowInsetsAnimationCompat> allAnimations) {
    Iterator<WindowInsetsAnimationCompat> it = allAnimations.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      WindowInsetsAnimationCompat animation = it.next();
      // Follow only the IME animation.
      if ((animation.getTypeMask() & 8) != 0) {
        View target = this.view;
        int i = this.targetInset;
        // Example: targetInset 300 at fraction 0.25 gives 300 - 0.25 * 300 = 225, and the
        // translation reaches 0 when the animation ends.
        float translation = AnimationUtils.lerp(i, 0, animation.getInterpolatedFraction());
        target.setTranslationY(translation);
        break;
      }
    }
    return windowInsets;
  }
}
