/*
 * Cancels a showing BottomSheetDialog on click when its C flag is set and the theme's
 * windowCloseOnTouchOutside attribute is true. That attribute is read once and cached in D, and E
 * records that it has been read.
 */
package app.sheet;

import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CancelOnTouchOutsideListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public CancelOnTouchOutsideListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BottomSheetDialog dialog = this.dialog;
        if (dialog.C && dialog.isShowing()) {
            // Read the theme's close-on-touch-outside flag once and cache it.
            if (!dialog.E) {
                TypedArray typedArrayObtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                // Defaults to true when the theme does not define the attribute. The TypedArray is
                // recycled straight away so it is not held open.
                dialog.D = typedArrayObtainStyledAttributes.getBoolean(0, true);
                typedArrayObtainStyledAttributes.recycle();
                dialog.E = true;
            }
            if (dialog.D) {
                dialog.cancel();
            }
        }
    }
}
