package activation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remoteconfig.RemoteConfigClient;

/** Stand-in for an internal of Firebase Remote Config that a copied branch chains (app.ads2.RemoteConfigInitializer): activation of fetched values; nothing was fetched, so nothing is activated. */
public class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final RemoteConfigClient client;

    public ActivateContinuation(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public Task<Boolean> then(Object result) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
