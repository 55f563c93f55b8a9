package app.process;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for an internal of Firebase Remote Config that a copied branch chains
 * (app.ads2.RemoteConfigInitializer): the fetch after the installation task. No network: it answers
 * with no fetched values.
 */
public class FetchHandler implements Continuation<Object, Task<Object>> {
    private final Object handler;
    private final long minimumInterval;
    private final Map headers;

    public FetchHandler(Object handler, long minimumInterval, Map headers) {
        this.handler = handler;
        this.minimumInterval = minimumInterval;
        this.headers = headers;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return Tasks.forResult(null);
    }
}
