package remoteconfig;

/** Stand-in for an internal of Firebase Remote Config (its component) that a copied branch asks for the default config (app.ads2.RemoteConfigInitializer). */
public class ConfigComponent {
    private static RemoteConfigClient instance;

    public synchronized RemoteConfigClient getDefault() {
        if (instance == null) {
            instance = new RemoteConfigClient();
        }
        return instance;
    }
}
