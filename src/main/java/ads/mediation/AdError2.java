package ads.mediation;

/**
 * Outcome of an ad request or show, as reported to the ad callbacks. The show-failure log keys on
 * the ordinal: AD_NULL (1) is logged as "ad_null" and NO_READY (10) as "no_show".
 */
public enum AdError2 {
    SUCCESS,
    AD_NULL,
    NO_NETWORK,
    LOAD_ERROR,
    LOAD_TIMEOUT,
    PLATFORM_ERROR,
    NO_CONFIG,
    DISABLED,
    LIMITED,
    SHOWING,
    NO_READY
}
