/*
 * Copies a float animator's value into a field of the bottom sheet's background drawable state. It
 * marks and invalidates the drawable only when the value changes.
 */
package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior sheet;

    public BottomSheetAnimatorUpdateListener(BottomSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
        va.g_2 drawable = this.sheet.B;
        // If the sheet has no drawable, updates are ignored.
        if (drawable != null) {
            va.g_2.b_2 drawableState = drawable.n;
            // Skipping equal values avoids redraws; x is set before invalidateSelf.
            if (drawableState.i != animatedValue) {
                drawableState.i = animatedValue;
                drawable.x = true;
                drawable.invalidateSelf();
            }
        }
    }
}
