package animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import accessibility.ViewCommand;
import viewsupport.ViewHelpers;
import viewsupport.ViewPropertyAnimation;

/**
 * Accessibility command that dismisses the child at once by sliding it off-screen, making it
 * transparent and telling the behaviour's dismiss listener, only when the behaviour allows swiping
 * it.
 */
public final class SwipeDismissListener implements ViewCommand {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissListener(SwipeDismissBehavior swipeBehavior) {
        this.swipeBehavior = swipeBehavior;
    }

    @Override
    public final boolean perform(@NonNull View child, @Nullable ViewCommand.Arguments commandArgs) {
        SwipeDismissBehavior swipeDismissBehavior = this.swipeBehavior;
        boolean swipeable = swipeDismissBehavior.e(child);
        if (swipeable) {
            WeakHashMap<View, ViewPropertyAnimation> weakHashMap = ViewHelpers.animators;
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            // Move the view out by its full width, towards the side given by the swipe direction and layout direction.
            int direction = (swipeDismissBehavior.w == 0 && isRtl) || (swipeDismissBehavior.w == 1 && !isRtl) ? -1 : 1;
            // Example: a width of 300 with direction -1 moves the view 300 pixels to the left.
            int offset = direction * child.getWidth();
            child.offsetLeftAndRight(offset);
            child.setAlpha(0f);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(child);
            }
            return true;
        }
        // Reports the command as not handled, and the view is left untouched.
        return false;
    }
}
