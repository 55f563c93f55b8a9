package firebase;

import remoteconfig.ConfigComponent;

/** Stand-in for an internal of Firebase (the app and its component registry) that a copied branch calls (app.ads2.RemoteConfigInitializer). */
public class AppCore {
    private static final AppCore INSTANCE = new AppCore();
    private final ConfigComponent configComponent = new ConfigComponent();

    public static AppCore getInstance() {
        return INSTANCE;
    }

    /** The registered component of the given type; only the remote-config component is known. */
    public ConfigComponent getComponent(Class<ConfigComponent> type) {
        return configComponent;
    }
}
