/*
 * Immutable pair of a bottom sheet behavior and whether it is expanded; the constructor only
 * stores both.
 */
package app.sheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BehaviorState {
    public final BottomSheetBehavior behavior;
    public final boolean expanded;

    public BehaviorState(
            BottomSheetBehavior behavior,
            boolean expanded
    ) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
