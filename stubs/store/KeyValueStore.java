package store;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the key-value store the
 * sessions controller writes to (a synchronized map in ads.interstitial.AdEventForwarder).
 */
public interface KeyValueStore {
}
