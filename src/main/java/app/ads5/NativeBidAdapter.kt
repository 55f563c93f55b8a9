package app.ads5

/**
 * The TopOn (AnyThink) native adapter under the name its source status listener
 * (AdSourceStatusHandler2) gives it; AdController builds it as BannerAdapter for network type 26.
 */
typealias NativeBidAdapter = BannerAdapter
