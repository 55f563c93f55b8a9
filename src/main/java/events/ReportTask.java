/*
 * Builds one JSON report event on the executor and hands it to the manager's send. The event
 * carries a type tag chosen by the debug flag and the session id when it is present. It also holds
 * every usable extra and the common fields that Report adds for the stored timestamp.
 */
package events;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics2.Report;

public final class ReportTask implements Runnable {
    public final EventManager manager;
    public final boolean debug;
    public final String sessionId;
    public final long timestamp;
    public final JsonObject extras;

    public ReportTask(EventManager manager, boolean debug, String sessionId, JsonObject extras, long timestamp) {
        this.manager = manager;
        this.debug = debug;
        this.sessionId = sessionId;
        this.extras = extras;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String sessionId = this.sessionId;
        long timestamp = this.timestamp;
        String type = debug ? "ab2u" : "vb5a";
        JsonObject event;
        try {
            event = new JsonObject();
            event.addProperty("g79u", type);
            if (!TextUtils.isEmpty(sessionId)) {
                event.addProperty("s0nd", sessionId);
            }
            JsonObject extras = this.extras;
            if (extras != null) {
                // Copy every extra except "timestamp" into the event
                for (String key : extras.keySet()) {
                    // Empty keys and null values are skipped as well; dropping an extras
                    // "timestamp" means only the constructor's timestamp is passed on to
                    // addCommonFields.
                    if (!TextUtils.isEmpty(key) && !"timestamp".equals(key)) {
                        JsonElement value = extras.get(key);
                        if (value != null) {
                            event.add(key, value);
                        }
                    }
                }
            }
            Report.addCommonFields(event, timestamp);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any failure while building discards the whole event, so nothing is sent instead of a
            // partial report.
            event = null;
        }
        if (event != null) manager.send(event, null);
    }
}
