package app.model

/**
 * An interstitial placement's config as the interstitial show path takes it
 * (AdConfigCache.findWrapper).
 */
class AdConfig2(@JvmField val config: AdConfig)
