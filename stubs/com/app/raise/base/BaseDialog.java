package com.app.raise.base;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) dialog window:
 * a bottom sheet with the given theme.
 */
public class BaseDialog extends BottomSheetDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
