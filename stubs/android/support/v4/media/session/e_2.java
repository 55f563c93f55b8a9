package android.support.v4.media.session;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Stand-in for a merged-lambda class (kind switch) that copied app code names; used as a window
 * insets listener: hands the insets on unchanged.
 */
public class e_2 implements OnApplyWindowInsetsListener {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
