package app.ui;

import android.os.Build;
import android.view.View;
import android.view.Window;

import p0.x0_2;
import p0.y_2;

/**
 * A one-shot listener that gets an insets controller for the window once the view is attached.
 */
public final class WindowInsetsAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final  Window window;

    public WindowInsetsAttachListener(View view, Window window) {
        this.view = view;
        this.window = window;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
        // Removing itself first means the setup below runs only on the first attach, even if the
        // view is reattached later.
        this.view.removeOnAttachStateChangeListener(this);
        Window window = this.window;
        View decorView = window.getDecorView();
        y_2 decorViewHelper = new y_2(decorView);
        int i = Build.VERSION.SDK_INT;
        x0_2.g_2 insetsController;
        // Pick the controller implementation that matches the running API level.
        if (i >= 35) {
            insetsController = new x0_2.f_2(window, decorViewHelper);
        } else if (i >= 30) {
            insetsController = new x0_2.d_2(window, decorViewHelper);
        } else {
            // Below API 26 a separate implementation is used.
            insetsController = i >= 26 ? new x0_2.c_2(window, decorViewHelper) : new x0_2.b_2(window, decorViewHelper);
        }
        insetsController.a(1);
        insetsController.e();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
    }
}
