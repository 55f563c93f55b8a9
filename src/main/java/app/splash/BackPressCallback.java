/*
 * Back-press callback that consumes the press and does nothing for every variant. While it is
 * enabled and registered, the back gesture neither finishes nor navigates.
 */
package app.splash;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final int variant;

    /**
     * The boolean is passed on unchanged to OnBackPressedCallback.
     */
    public BackPressCallback(boolean z, int i) {
        super(z);
        this.variant = i;
    }

    private final void onIgnoredBack() {}

    private final void onIgnoredBackAlternate() {}

    @Override
    public final void handleOnBackPressed() {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
