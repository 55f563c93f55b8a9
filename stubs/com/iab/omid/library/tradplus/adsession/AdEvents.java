package com.iab.omid.library.tradplus.adsession;

/** Stand-in for an internal of the Open Measurement SDK (as bundled by TradPlus) that a copied branch calls: the session's events; nothing is measured. */
public class AdEvents {
    public static AdEvents createAdEvents(AdSession session) {
        return new AdEvents();
    }

    public void loaded() {
    }

    public void impressionOccurred() {
    }
}
