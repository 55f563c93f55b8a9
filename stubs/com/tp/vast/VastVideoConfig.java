package com.tp.vast;

/** Stand-in for an internal of the TradPlus SDK that a copied branch calls: a VAST video configuration. */
public class VastVideoConfig {
    public String networkMediaFileUrl;

    public String diskMediaFileUrl;

    /** The path of the downloaded media file, or null. */
    public String getDiskMediaFileUrl() {
        return diskMediaFileUrl;
    }
}
