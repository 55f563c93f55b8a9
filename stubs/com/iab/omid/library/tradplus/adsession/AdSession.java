package com.iab.omid.library.tradplus.adsession;

/** Stand-in for an internal of the Open Measurement SDK (as bundled by TradPlus) that a copied branch calls: a measurement session. */
public class AdSession {
}
