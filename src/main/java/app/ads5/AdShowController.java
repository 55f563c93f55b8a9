package app.ads5;

import org.jetbrains.annotations.NotNull;

import app.ads.AdLoadListenerDelegate;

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
     * Takes the best loaded instance out of the pool for showing; null when none is loaded. The
     * caller attaches its show listener to the instance it gets.
     */
    @SuppressWarnings("unchecked")
    public final T popAd(Object showListener) {
        return (T) cache.pop(adUnitId);
    }
}
