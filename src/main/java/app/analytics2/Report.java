package app.analytics2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Subclasses decide through shouldReport whether to send, build the payload, name themselves by
 * getKey, and learn the outcome through onReported.
 */
public abstract class Report {

    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public              JsonElement         payload;

    public Report() {}

    /**
     * @return whether a report should be sent
     */
    public abstract boolean shouldReport();

    /**
     * @param context context
     * @return report datagram
     */
    public abstract JsonElement buildPayload(Context context);

    public boolean isRetry() {
        return false;
    }

    /**
     * @return report priority
     */
    public abstract int getPriority();

    /**
     * @return key of this report
     */
    public abstract String getKey();

    /**
     * handles completion logic
     *
     * @param report report result
     */
    public abstract void onReported(boolean report);

    /**
     * The caller supplies the timestamp. The random-string value is added before it.
     */
    public static void addCommonFields(JsonObject map, long timestamp) {
        map.addProperty("bzow", RandomHolder.randomString(16));
        map.addProperty("timestamp", timestamp);
    }
}
