package app.ads5;

/**
 * The ad networks' SDK initialisers by ad type, under the name the TradPlus and AnyThink
 * interstitial callbacks use: the instances AdapterFactory3 holds.
 */
public final class AdNetworkRegistry {
    public static final AdNetworkRegistry INSTANCE = new AdNetworkRegistry();

    private AdNetworkRegistry() {
    }

    /** The initialiser of the network for the ad type, or null for an unknown type. */
    public NetworkSdk getNetworkAdapter(int adType) {
        return AdapterFactory3.INSTANCE.getAdapter(adType);
    }
}
