package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout whose only bound view is its root (the detail page's extra row): the whole
 * row is the click target.
 */
public final class RootBinding implements ViewBinding {
    @NonNull
    public final View root;

    public RootBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
