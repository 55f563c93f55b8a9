/*
 * Stops a RecyclerView's parent from intercepting the list's touch gestures.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    public final RecyclerView recyclerView;

    public DisallowInterceptTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; for both, the parent is told not to
        // intercept. The method always returns false, so the view still handles the event itself.
        if (actionMasked == 0 || actionMasked == 2) {
            this.recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
        return false;
    }
}
