package com.tp.vast;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: VAST helpers. */
public final class VastManager {
    private VastManager() {
    }

    public static String getVastNetworkMediaUrl(VastVideoConfig config) {
        return config == null ? null : config.networkMediaFileUrl;
    }
}
