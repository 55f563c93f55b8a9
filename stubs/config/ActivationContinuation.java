package config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

import remoteconfig.RemoteConfigClient;

/**
 * Stand-in for an internal of Firebase Remote Config (the step of its activate() that runs once the
 * fetched and activated cache reads are done) that a copied branch (app.discover.CallbackAdapter)
 * names under this name, which no served version exposes; kept so CallbackAdapter compiles. The
 * fetched values are put into the activated cache; with none fetched, nothing is activated.
 */
public class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final RemoteConfigClient client;
    public final Task fetchedTask;
    public final Task activatedTask;

    public ActivationContinuation(RemoteConfigClient client, Task fetchedTask, Task activatedTask) {
        this.client = client;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> reads) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        return client.activatedCache.put((ConfigContainer) fetchedTask.getResult()).continueWith(client.executor, put -> put.isSuccessful());
    }
}
