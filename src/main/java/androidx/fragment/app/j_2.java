package androidx.fragment.app;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics2.Callback;
import app.analytics2.Report;
import events.EventManager;

/**
 * One runnable for several deferred steps; kind picks the branch and fixes what first, second and
 * third hold. A mismatch throws ClassCastException when the step runs.
 */
public final class j_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public j_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // Hands a report's payload to the event manager; the report learns whether it was
                // stored. A payload that is not a JSON object is never stored.
                EventManager eventManager = (EventManager) first;
                JsonElement payload = (JsonElement) second;
                Report module = (Report) third;
                if (!(payload instanceof JsonObject)) {
                    module.onReported(false);
                    return;
                }
                eventManager.send((JsonObject) payload, new Callback() {
                    @Override
                    public void onFinished() {
                        module.onReported(true);
                    }

                    @Override
                    public void onFinished(boolean result) {
                        module.onReported(result);
                    }
                });
                return;
            }
            default:
                // Kind 7 follows a library session's load (session, result, listener). The
                // session copy keeps no subscriptions, so there is nothing to undo.
                return;
        }
    }
}
