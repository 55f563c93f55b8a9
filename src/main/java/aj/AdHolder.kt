package aj

import admodel.AdConfig
import app.ads5.OmSessionState

/**
 * Type of a single ad instance the mediation loads and shows (app.ads5.AdUnit and its
 * subclasses). The loaded-ad pool (app.ads5.ResourceCache) ranks and drops instances through it.
 */
interface AdHolder {
    /** The source config the instance was made from; its price ranks loaded instances. */
    val adInfo: AdConfig

    /** Where the instance's load stands; only OM_SUCCESS may be shown. */
    val state: OmSessionState

    /** A loaded instance past its lifetime may no longer be shown. */
    val isExpired: Boolean
}
