package main;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the sessions state the
 * controller is built over (ads.interstitial.AdEventForwarder kind 0). It holds nothing.
 */
public class MainViewModel {
}
