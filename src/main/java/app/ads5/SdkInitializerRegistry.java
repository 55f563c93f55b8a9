package app.ads5;

/**
 * The ad networks' SDK initialisers by ad type, under the name the TopOn splash listener uses: the
 * instances AdapterFactory3 holds, as AdNetworkRegistry hands them out.
 */
public final class SdkInitializerRegistry {
    public static final SdkInitializerRegistry INSTANCE = new SdkInitializerRegistry();

    private SdkInitializerRegistry() {
    }

    /** The initialiser of the network for the ad type, or null for an unknown type. */
    public SdkInitializer get(int adType) {
        return AdapterFactory3.INSTANCE.getAdapter(adType);
    }
}
