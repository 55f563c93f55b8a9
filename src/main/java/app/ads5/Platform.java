package app.ads5;

/**
 * Ad platforms whose responses the SDK parser reads, in the order the parser switches on:
 * AdMob, Meta, TradPlus, TopOn.
 */
public enum Platform {
    PLATFORM_ADMOB,
    PLATFORM_META,
    PLATFORM_TRADPLUS,
    PLATFORM_TOPON
}
