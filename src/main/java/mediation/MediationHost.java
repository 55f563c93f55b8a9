package mediation;

/**
 * The mediation unit an ad controller ({@link ads.mediation.AdController}) works for: its format
 * ({@link ads.mediation.AdFormat}), which the revenue trackers choose by. The controller keeps it
 * and names itself after it (its string form plus ".OM").
 */
public interface MediationHost extends ads.mediation.AdUnitConfig {
}
