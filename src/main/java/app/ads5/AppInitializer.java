package app.ads5;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;

/**
 * Relays a shown Pangle ad's interaction callbacks to its adapter's reports: shown, clicked,
 * dismissed (closed). kind names the caller (4: BannerAdapter2's banner); every kind relays the
 * same way.
 */
public final class AppInitializer implements PAGBannerAdInteractionListener {

    public final AdAdapter adapter;
    public final int kind;

    public AppInitializer(AdAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onAdShowed() {
        adapter.reportShown();
    }

    @Override
    public void onAdClicked() {
        adapter.reportClicked();
    }

    @Override
    public void onAdDismissed() {
        adapter.reportClosed();
    }
}
