package settings;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch names: the factory of the
 * sessions settings provider, handed to ads.interstitial.AdEventForwarder's kind-0 constructor.
 * It provides nothing.
 */
public final class SettingsProviderFactory {
    public Object get() {
        return null;
    }
}
