package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.List;

import p0.u0_2;
import p0.w0_2;

public final class BottomInsetsListener extends u0_2.b_2 {
  public int insetBottom;
  public final View view;
  public final int[] location;
  public int targetInset;

  public BottomInsetsListener(View view) {
    this.view = view;
    this.location = new int[2];
  }

  @Override // p0.u0_2.b_2
  @NonNull
  public final w0_2 a(@NonNull w0_2 windowInsets,
      @NonNull List<u0_2> allAnimations) {
    Iterator<u0_2> it = allAnimations.iterator();
    while (true) {
      if (!it.hasNext()) {
        break;
      }
      u0_2 animation = it.next();
      // Follow only the IME animation.
      if ((animation.a.c() & 8) != 0) {
        View target = this.view;
        int i = this.targetInset;
        // The translation is derived from the animation's b() value and targetInset.
        float translation = y9.a_2.c(animation.a.b(), i, 0);
        target.setTranslationY(translation);
        // Only the first matching animation is applied. The insets are always returned unchanged.
        break;
      }
    }
    return windowInsets;
  }
}
