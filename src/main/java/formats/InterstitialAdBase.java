package formats;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdShowController;
import app.ads5.AdUnit;

/**
 * The interstitial format's setup: its controller.
 */
public final class InterstitialAdBase extends AdBase<AdShowController<?>, AdUnit> {
    public InterstitialAdBase(@NotNull AdShowController<?> controller) {
        super(controller);
    }
}
