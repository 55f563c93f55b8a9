package app.ads5;

import org.jetbrains.annotations.NotNull;

import app.ads.AdLoadListenerDelegate;
import listener.AdEventListener;

/**
 * The show side of one ad unit id: loads go through the kind's loader registry (loader), shows
 * take the best loaded instance out of the kind's pool (cache). Subclasses say where show errors
 * are reported.
 */
public abstract class AdShowController<T extends AdUnit> {
    @NotNull
    public final String adUnitId;
    @NotNull
    public final AdLoaderBase loader;
    @NotNull
    public final ResourceCache cache;

    public AdShowController(@NotNull String adUnitId, @NotNull AdLoaderBase loader, @NotNull ResourceCache cache) {
        this.adUnitId = adUnitId;
        this.loader = loader;
        this.cache = cache;
    }

    public abstract void onError(@NotNull String message);

    /** Asks the unit's loader for an instance; force loads even with one pooled. */
    public final void requestAd(boolean force, AdLoadListenerDelegate callback) {
        loader.dispatchRequest(adUnitId, force, callback);
    }

    /**
     * Takes the best loaded instance out of the pool for showing, with the listener that gets its
     * show events; null when none is loaded.
     */
    @SuppressWarnings("unchecked")
    public final T popAd(AdEventListener listener) {
        T unit = (T) cache.pop(adUnitId);
        if (unit != null) {
            unit.setAdListener(listener);
        }
        return unit;
    }
}
