/*
 * Converts dp to pixels using the system display metrics and shows long-duration toasts.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public final class UiUtils {
    public static final float dpToPx(@NotNull Integer dpValue) {
        float f = dpValue.floatValue();
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; for example, 16 dp gives 32 px at a system
        // density of 2. The system metrics ignore any density override set on a context.
        return TypedValue.applyDimension(1, f, displayMetrics);
    }

    public static final void showToastRes(int resId, @NotNull Context context) {
        // Duration 1 is Toast.LENGTH_LONG, and the same duration is used by showToast.
        Toast.makeText(context, context.getString(resId), 1).show();
    }

    public static final void showToast(@NotNull Context context, @NotNull String message) {
        Toast.makeText(context, message, 1).show();
    }
}
