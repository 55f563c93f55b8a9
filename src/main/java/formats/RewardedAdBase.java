package formats;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdShowController;
import app.ads5.AdUnit;

/**
 * The rewarded format's setup: its controller.
 */
public final class RewardedAdBase extends AdBase<AdShowController<?>, AdUnit> {
    public RewardedAdBase(@NotNull AdShowController<?> controller) {
        super(controller);
    }
}
