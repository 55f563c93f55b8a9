package app.json;

import com.google.gson.Gson;

import app.telemetry.SessionEvent;

/** Stand-in for an internal of Firebase Sessions (its JSON event encoder) that a copied branch calls. */
public final class EventSerializer {
    public static final EventSerializer INSTANCE = new EventSerializer();

    private final Gson gson = new Gson();

    private EventSerializer() {
    }

    public String serialize(SessionEvent event) {
        return gson.toJson(event);
    }
}
