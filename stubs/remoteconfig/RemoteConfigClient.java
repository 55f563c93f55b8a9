package remoteconfig;

import com.google.firebase.remoteconfig.internal.c_2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of Firebase Remote Config (the config instance) that a copied branch reads
 * (app.ads2.RemoteConfigInitializer): its executor and fetch handler. Nothing is fetched.
 */
public class RemoteConfigClient {
    public final Executor executor = Runnable::run;
    public final c_2 fetcher = new c_2();
    public ConfigSettings settings;
    /** The caches of the fetched and the activated values: none, since nothing is fetched. */
    public ConfigCacheClient fetchedCache;
    public ConfigCacheClient activatedCache;

    /** The activated values by key: none, since nothing is fetched. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return new HashMap<>();
    }
}
