/*
 * Wraps a FrameLayout root and a second FrameLayout, content, for code that works through the
 * ViewBinding interface.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class DoubleFrameBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout content;

    /**
     * Stores the two frames as given. Nothing stops a caller from passing the same FrameLayout for
     * both.
     */
    public DoubleFrameBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.root = frameLayout;
        this.content = frameLayout2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
