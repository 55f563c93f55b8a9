package formats;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdShowController;
import app.ads5.AdUnit;

/**
 * The native format's setup: its controller.
 */
public final class NativeAdBase extends AdBase<AdShowController<?>, AdUnit> {
    public NativeAdBase(@NotNull AdShowController<?> controller) {
        super(controller);
    }
}
