package ads.mediation;

/**
 * An ad unit as the revenue side sees it (its mediation host, which for the app's controllers is
 * their AdFormat): what the revenue trackers choose by.
 */
public interface AdUnitConfig {
}
