package aj;

/**
 * Type of a single ad instance the mediation loads and shows (app.ads5.AdUnit and its
 * subclasses).
 */
public interface AdHolder {
}
