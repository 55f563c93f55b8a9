/*
 * Gives the view an outline taken from a chip's drawable, and looks the drawable up on each call.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/** Uses the chip drawable's outline, or a transparent outline when there is no drawable. */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    /** @noinspection TypeMayBeWeakened*/
    public ChipOutlineProvider(final Chip chip) {
        this.chip = chip;
    }

    @TargetApi(VERSION_CODES.LOLLIPOP)
    @Override
    public void getOutline(final View view, @NonNull final Outline outline) {
        // The drawable's outline is copied into the one passed in. With no drawable, only the
        // alpha is set to 0 and the outline's shape is left as it was passed.
        if (chip.getChipDrawable() != null) {
            chip.getChipDrawable().getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
