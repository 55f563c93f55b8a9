/*
 * Relays checked-state changes from a compound button to the listener held by the given chip, and
 * does nothing when none is set.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/** Forwards checked-change events to the chip's own listener. */
public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    /** @noinspection TypeMayBeWeakened */
    public ChipCheckedChangeForwarder(final Chip chip) {
        this.chip = chip;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The chip's listener is read on every event, so one assigned after this forwarder was
        // created is still reached.
        CompoundButton.OnCheckedChangeListener listener = chip.x;
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }
}
