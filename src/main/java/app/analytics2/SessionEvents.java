package app.analytics2;

import android.text.TextUtils;

import com.google.gson.l_2;

import java.util.UUID;

import identity.AppEvents;
import app.util.PrefStore;

public final class SessionEvents {
    /**
     * -1 means no resume or pause has been recorded in this process.
     */
    public static volatile long lastResumeTime = -1L;
    public static volatile long lastPauseTime = -1L;

    public static l_2 buildEvent(int type, long startTime, long endTime, long keepValue, long resumeTime) {
        l_2 data = new l_2();
        try {
            // The id is made once and stored, so every session event shares it while the prefs
            // last.
            String id = PrefStore.getString("U_a9DFvv", null);
            if (TextUtils.isEmpty(id)) {
                String customerUserId = AppEvents.instance.getCustomerUserId();
                String uuid = UUID.randomUUID().toString();
                // The hash input is customerUserId_uuid when a customer user id is known, else the
                // uuid alone.
                id = RandomHolder.hash(!TextUtils.isEmpty(customerUserId) ? customerUserId + "_" + uuid : uuid);
                PrefStore.putString("U_a9DFvv", id);
            }

            data.g("g79u", "session");
            data.f(type, "g2di");
            // For example, id "abc" and startTime 1000 give "abc_1000_n3".
            StringBuilder sb2 = new StringBuilder();
            sb2.append(id);
            sb2.append("_");
            sb2.append(startTime);
            sb2.append("_n3");
            data.g("bp18", sb2.toString());
            sb2 = new StringBuilder();
            sb2.append(id);
            sb2.append("_");
            sb2.append(keepValue);
            sb2.append("_n3");
            data.g("grhw", sb2.toString());
            if (endTime > 0L) {
                data.f(endTime, "exxc");
            }
            if (resumeTime > 0L) {
                data.f(resumeTime, "ux28");
            }
        } catch (Exception e) {
            // On failure the event is returned as far as it was built, possibly empty.
            e.printStackTrace();
        }
        return data;
    }
}
