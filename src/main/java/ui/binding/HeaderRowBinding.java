/*
 * Pairs a LinearLayoutCompat root with a single text view. Both are stored once in the constructor
 * and getRoot returns the root, so the text stays reachable without any lookup.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class HeaderRowBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat rootLayout;

    @NonNull public final AppCompatTextView valueText;

    public HeaderRowBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootView;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
