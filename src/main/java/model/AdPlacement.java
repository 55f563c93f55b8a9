package model;

/**
 * Kind of slot an ad is shown in (app open, interstitial, banner); the show calls pass it on
 * and it is kept on the shown unit's config.
 */
public enum AdPlacement {
    OPEN,
    INTER,
    BANNER
}
