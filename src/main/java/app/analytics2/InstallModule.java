/*
 * Report that sends a single launch event when at least twelve hours or a calendar-day change
 * separate now from the last acknowledged launch time in PrefStore. shouldReport can mark the
 * report as a retry, which isRetry returns, and onReported stores the new time only after a
 * successful send. getKey caches a key built from a fixed prefix and the current time formatted in
 * the configured time zone.
 */
package app.analytics2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import app.util.PrefStore;
import app.util.SessionTimer;

public final class InstallModule extends Report {

    public boolean pending;

    public static final int DEFAULT_VALUE = 0;

    public String sessionId;

    @Override
    public boolean shouldReport() {
        long now = SessionTimer.now();
        // Zero when no launch was ever recorded, so the first call reports because its gap from 0
        // is far above twelve hours.
        long last = PrefStore.getLong("jypbaLPP", DEFAULT_VALUE);

        // إذا الفرق 12 ساعة أو أكثر
        if (Math.abs(now - last) >= 43200000L) {
            return true;
        }

        // وإلا لو مش نفس اليوم
        if (!RandomHolder.isSameDay(now, last)) {
            // pending is set only for a day change within twelve hours of a recorded launch, such
            // as last at 23:00 and now at 01:00; the twelve-hour path leaves pending as it was.
            if (last != 0L) {
                pending = true;
            }
            return true;
        }

        return false;
    }

    @Override
    public JsonElement buildPayload(Context context) {
        JsonObject launch = new JsonObject();
        launch.addProperty("g79u", "launch");
        Report.addCommonFields(launch, SessionTimer.now());
        return launch;
    }

    @Override
    public String getKey() {
        // Computed once per instance and reused afterwards, even if the day changes later.
        if (sessionId == null) {
            long now = SessionTimer.now();
            Random rnd = RandomHolder.random;
            Calendar cal = Calendar.getInstance();
            TimeZone tz = AppConfig.DEFAULT.getTimeZone();
            cal.setTimeZone(tz);
            String d = RandomHolder.formatDate(cal, now);
            StringBuilder sb = new StringBuilder();
            sb.append("F9AdIL5o");
            sb.append(d);
            sessionId = sb.toString();
        }
        return sessionId;
    }

    @Override
    public void onReported(boolean reported) {
        // A failed send leaves the stored time unchanged, so the next shouldReport still measures
        // from the old launch.
        if (reported) {
            PrefStore.putLong("jypbaLPP", SessionTimer.now());
        }
    }

    @Override
    public int getPriority() {
        return 980;
    }

    @Override
    public boolean isRetry() {
        return pending;
    }
}
