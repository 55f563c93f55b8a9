package formats;

import org.jetbrains.annotations.NotNull;

import app.ads.AdLoadListenerDelegate;
import app.ads5.AdConfigLoader;

/**
 * A load of one format's ad unit waiting for the ad strategies: AdConfigLoader runs it once they
 * are available, and it asks the format's controller for an ad.
 */
public final class LoadRequest implements AdConfigLoader.Callback {
    @NotNull
    public final AdBase<?, ?> ad;
    public final boolean force;
    public final AdLoadListenerDelegate listener;

    public LoadRequest(@NotNull AdBase<?, ?> ad, boolean force, AdLoadListenerDelegate listener) {
        this.ad = ad;
        this.force = force;
        this.listener = listener;
    }

    @Override
    public void run() {
        ad.controller.requestAd(force, listener);
    }
}
