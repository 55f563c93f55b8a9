package formats;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdShowController;

/**
 * One ad format's setup as a BaseAd (ads2) holds it: the controller that loads and shows the
 * format's ad unit. C is the controller's class, U the ad instance class it shows.
 */
public abstract class AdBase<C extends AdShowController<?>, U> {
    @NotNull
    public final C controller;

    public AdBase(@NotNull C controller) {
        this.controller = controller;
    }
}
