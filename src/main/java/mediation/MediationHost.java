package mediation;

/**
 * The mediation unit an ad controller ({@link ads.mediation.AdController}) works for. The
 * controller only keeps it and names itself after it (its string form plus ".OM").
 */
public interface MediationHost {
}
