/*
 * Builds the JSON body of session events and holds the last resume and pause times that
 * SessionStartTask reads and resets.
 */
package app.analytics2;

import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.UUID;

import events.AppEvents;
import app.util.PrefStore;

public final class SessionEvents {
    /**
     * -1 means no value yet; SessionStartTask measures time away from lastPauseTime whenever it is
     * not -1.
     */
    public static volatile long lastResumeTime = -1L;
    public static volatile long lastPauseTime = -1L;

    /**
     * Exceptions are printed and the partly filled object is returned. endTime and resumeTime are
     * added only when positive, so zeros omit them; for example id abc with startTime 1000 gives
     * bp18 abc_1000_n3.
     */
    public static JsonObject buildEvent(int type, long startTime, long endTime, long keepValue, long resumeTime) {
        JsonObject data = new JsonObject();
        try {
            String id = PrefStore.getString("U_a9DFvv", null);
            if (TextUtils.isEmpty(id)) {
                String customerUserId = AppEvents.instance.getCustomerUserId();
                String uuid = UUID.randomUUID().toString();
                // A missing id is created once and stored: the hash of the customer user id joined
                // to a random UUID, or of the UUID alone.
                id = RandomHolder.hash(!TextUtils.isEmpty(customerUserId) ? customerUserId + "_" + uuid : uuid);
                PrefStore.putString("U_a9DFvv", id);
            }

            data.addProperty("g79u", "session");
            data.addProperty("g2di", type);
            StringBuilder sb2 = new StringBuilder();
            sb2.append(id);
            sb2.append("_");
            sb2.append(startTime);
            sb2.append("_n3");
            data.addProperty("bp18", sb2.toString());
            sb2 = new StringBuilder();
            sb2.append(id);
            sb2.append("_");
            sb2.append(keepValue);
            sb2.append("_n3");
            data.addProperty("grhw", sb2.toString());
            if (endTime > 0L) {
                data.addProperty("exxc", endTime);
            }
            if (resumeTime > 0L) {
                data.addProperty("ux28", resumeTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
