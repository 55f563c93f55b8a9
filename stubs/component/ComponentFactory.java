package component;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names (its generated
 * dependency-injection factories, ads.interstitial.AdEventForwarder kinds 0 and 1): a factory that
 * builds one component on get().
 */
public interface ComponentFactory {
    Object get();
}
