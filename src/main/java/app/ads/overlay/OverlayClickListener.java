/*
 * Click listener that calls a() on the overlay's a field for every click, whichever view was
 * clicked.
 */
package app.ads.overlay;

import android.view.View;

import com.tp.adx.sdk.ui.views.o_2;
import com.tp.adx.sdk.ui.views.p_2;

public final class OverlayClickListener implements View.OnClickListener {
    public final p_2 overlay;

    public OverlayClickListener(p_2 overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View view) {
        int i1 = o_2.F;
        this.overlay.a.a();
    }
}
