/*
 * Switches bottom-sheet dragging off on any touch that reaches this listener. It returns false so
 * the touch is not consumed and normal handling goes on.
 */
package app.lyrics2;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDraggingOffListener implements View.OnTouchListener {
    public final BottomSheetBehavior sheetBehavior;

    public SheetDraggingOffListener(BottomSheetBehavior bottomSheetBehavior) {
        this.sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BottomSheetBehavior bottomSheetBehavior = this.sheetBehavior;
        // The check avoids calling setDraggable when dragging is already off.
        if (bottomSheetBehavior.isDraggable()) {
            bottomSheetBehavior.setDraggable(false);
        }
        return false;
    }
}
