package mediation;

/**
 * What asks a BaseAd for a load (ads2.BaseAd.loadAd); its AdLoadListenerDelegate reports the
 * outcome.
 */
public interface AdLoadListener {
}
