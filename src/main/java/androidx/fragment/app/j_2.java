package androidx.fragment.app;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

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
                // Hands a report's payload to the event manager: one JSON object, or each object of
                // a JSON array, is stored as one event. The report hears once, after the last
                // event, whether all of them were stored; a payload with no object is not stored.
                EventManager eventManager = (EventManager) first;
                JsonElement payload = (JsonElement) second;
                Report module = (Report) third;
                List<JsonObject> events = new ArrayList<>();
                if (payload instanceof JsonObject) {
                    events.add((JsonObject) payload);
                } else if (payload instanceof JsonArray) {
                    for (JsonElement element : (JsonArray) payload) {
                        if (element instanceof JsonObject) {
                            events.add((JsonObject) element);
                        }
                    }
                }
                if (events.isEmpty()) {
                    module.onReported(false);
                    return;
                }
                AtomicInteger remaining = new AtomicInteger(events.size());
                AtomicBoolean allStored = new AtomicBoolean(true);
                for (JsonObject event : events) {
                    eventManager.send(event, new Callback() {
                        @Override
                        public void onFinished() {
                            onFinished(true);
                        }

                        @Override
                        public void onFinished(boolean result) {
                            if (!result) {
                                allStored.set(false);
                            }
                            if (remaining.decrementAndGet() == 0) {
                                module.onReported(allStored.get());
                            }
                        }
                    });
                }
                return;
            }
            default:
                // Kind 7 follows a library session's load (session, result, listener). The
                // session copy keeps no subscriptions, so there is nothing to undo.
                return;
        }
    }
}
