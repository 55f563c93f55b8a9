/*
 * Hides the status bar once a view is attached to its window, and lets a swipe show the bars for a
 * while.
 */
package app.ui;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowInsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final  Window window;

    public WindowInsetsAttachListener(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Removing itself first makes this a one-shot listener, so later reattachments do nothing.
        this.view.removeOnAttachStateChangeListener(this);
        Window window = this.window;
        View decorView = window.getDecorView();
        // The compat controller picks the implementation that matches the running API level.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        insetsController.hide(WindowInsetsCompat.Type.statusBars());
        // Bars hidden here can be revealed with a swipe and then hide again on their own.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
