/*
 * Accessibility delegate that offers a dismiss action on a bottom sheet only while the dialog's C
 * flag is set, and carries out that action by cancelling the dialog.
 */
package app.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissAccessibilityDelegate extends p0.a_2 {
    public final BottomSheetDialog dialog;

    public DismissAccessibilityDelegate(BottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override // p0.a_2
    public final void d(View host, @NonNull q0.d_2 info) {
        // The platform delegate fills the node first, so the dismiss settings below override its
        // defaults.
        View.AccessibilityDelegate delegate = this.a;
        AccessibilityNodeInfo nodeInfo = info.a;
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        // 1048576 is the dismiss accessibility action.
        if (this.dialog.C) {
            info.a(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override // p0.a_2
    public final boolean g(View host, int action, Bundle args) {
        BottomSheetDialog dialog;
        if (action == 1048576 && (dialog = this.dialog).C) {
            dialog.cancel();
            return true;
        }
        // Other actions, or dismiss while C is unset, fall through to the base handling.
        return super.g(host, action, args);
    }
}
