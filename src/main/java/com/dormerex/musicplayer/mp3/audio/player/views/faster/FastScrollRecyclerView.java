/*
 * Turns a drag that starts within a 24 dp strip along the end edge into direct jumps through the
 * list. onInterceptTouchEvent claims the gesture on ACTION_DOWN and sets draggingThumb.
 * onTouchEvent then maps each event's y to an item position until the finger lifts or the gesture
 * is cancelled. With fast scroll off, or a touch away from the edge, events take the normal
 * RecyclerView path.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.faster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, with fast scroll enabled, shows its scroll bar and jumps to the matching place
 * in the list when the user drags along its end edge.
 */
public class FastScrollRecyclerView extends RecyclerView {
    private boolean fastScrollEnabled;
    private boolean draggingThumb;
    /**
     * The strip width, converted from 24 dp to pixels once in the constructor.
     */
    private final float edgeWidthPx;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeWidthPx = 24f * getResources().getDisplayMetrics().density;
    }

    public void setFastScrollEnabled(boolean enabled) {
        fastScrollEnabled = enabled;
        // The standard vertical scroll bar is shown only while fast scrolling is enabled.
        setVerticalScrollBarEnabled(enabled);
    }

    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (fastScrollEnabled && e.getActionMasked() == MotionEvent.ACTION_DOWN && isOnEdge(e.getX())) {
            draggingThumb = true;
            // Intercepting takes the rest of the gesture from the children, so later events arrive
            // at onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (draggingThumb) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Math.max avoids dividing by zero before the view has a height.
                    scrollToFraction(e.getY() / Math.max(getHeight(), 1));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    draggingThumb = false;
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnEdge(float x) {
        // In right-to-left layouts the end edge is on the left, so the strip starts at x 0.
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? x <= edgeWidthPx : x >= getWidth() - edgeWidthPx;
    }

    private void scrollToFraction(float fraction) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        float clamped = Math.max(0f, Math.min(1f, fraction));
        // E.g. 101 items with the finger halfway down gives 0.5 * 100 = position 50; the cast
        // truncates, so the last item is reached only at the very bottom.
        scrollToPosition((int) (clamped * (adapter.getItemCount() - 1)));
    }
}
