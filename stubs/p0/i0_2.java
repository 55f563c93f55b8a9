package p0;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Stand-in for a mangled androidx.core view helper that copied app code names: d_2.l(view,
 * listener) sets a window insets listener on the view (ViewCompat).
 */
public class i0_2 {
    public static final i0_2 d_2 = new i0_2();

    public void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
