package formats;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdShowController;
import app.ads5.AdUnit;

/**
 * The banner format's setup: its controller.
 */
public final class BannerAdBase extends AdBase<AdShowController<?>, AdUnit> {
    public BannerAdBase(@NotNull AdShowController<?> controller) {
        super(controller);
    }
}
