package aj

/**
 * Type of a single ad instance the mediation loads and shows (app.ads5.AdUnit and its
 * subclasses). The loaded-ad pool (app.ads5.ResourceCache) ranks and drops instances through it.
 */
interface AdHolder {
    /** The price the instance was loaded at; the pool gives out the highest first. */
    fun poolPrice(): Double

    /** Loaded and not past its lifetime, so it may still be shown. */
    fun isShowable(): Boolean
}
