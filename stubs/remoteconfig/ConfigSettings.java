package remoteconfig;

/** Stand-in for an internal of Firebase Remote Config (its settings) that a copied branch builds (app.ads2.RemoteConfigInitializer). */
public class ConfigSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public ConfigSettings(Builder builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        public long fetchTimeoutSeconds = 60L;
        public long minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.c_2.j;
    }
}
