/*
 * Runnable that sets the banner's g text to its o value followed by "s", and makes h visible when
 * q is true.
 */
package app.ads.overlay;

import android.view.View;

import com.tp.adx.sdk.ui.m_2;

public final class CountdownTask implements Runnable {
    public final m_2 banner;

    public CountdownTask(m_2 banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        m_2 banner = this.banner;
        banner.g.setText(banner.o + "s");
        if (banner.q) {
            banner.h.setVisibility(View.VISIBLE);
        }
    }
}
