package ads.mediation;

/**
 * Formats an ad unit can serve; revenue trackers choose by format which revenue they count.
 */
public enum AdFormat implements mediation.MediationHost {
    Banner,
    Interstitial,
    Native,
    Rewarded,
    AppOpen,
    RewardedInterstitial
}
