/*
 * TextWatcher base whose before-change and on-change hooks are final no-ops, leaving subclasses
 * only afterTextChanged.
 */
package app.library;

import android.text.TextWatcher;

public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
