/*
 * Touch listener that stores the ACTION_DOWN x position in the view's tag and uses it to decide
 * whether later events are consumed.
 */
package images;

import android.view.MotionEvent;
import android.view.View;

// Consumes move/up events once the pointer has moved more than 10px horizontally since ACTION_DOWN.
public final class SwipeTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The tag holds a boxed Float and replaces any other tag the view had; returning
                // false lets the view still handle the down event itself.
                view.setTag(event.getX());
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                Object tag = view.getTag();
                Float prevX = tag instanceof Float ? (Float) tag : null;
                if (prevX == null) {
                    // Without a stored position, moves are consumed while up events are not.
                    return true;
                }
               return Math.abs(event.getX() - prevX) > 10;
            }
            case MotionEvent.ACTION_UP: {
                Object tag = view.getTag();
                Float prevX = tag instanceof Float ? (Float) tag : null;
                if (prevX == null) {
                    return false;
                }
               return Math.abs(event.getX() - prevX) > 10;
            }
            default:
                return false;
        }
    }
}
