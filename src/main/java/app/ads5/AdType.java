package app.ads5;

/**
 * Ad formats reported to the SDK parser with a shown ad.
 */
public enum AdType {
    TYPE_BANNER,
    TYPE_INTER,
    TYPE_NATIVE,
    TYPE_OPEN,
    TYPE_REWARD
}
