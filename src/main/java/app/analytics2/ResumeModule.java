/*
 * Report that sends an interact_launch event and, when a new calendar day has started, also a
 * launch event, both in one JSON array. shouldReport sets needsLaunch from the last acknowledged
 * resume time in PrefStore, and buildPayload reads it. onReported records the resume time and,
 * once a launch report exists, also the launch time that InstallModule checks. The key is computed
 * once from a fixed prefix and the formatted current time.
 */
package app.analytics2;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Random;

import app.util.PrefStore;
import app.util.SessionTimer;

public final class ResumeModule extends Report {

    public static final int DEFAULT_VALUE = 0;
    public              boolean       needsLaunch;
    public              InstallModule launchReport;
    public              String        sessionId;

    @Override
    public boolean shouldReport() {
        // Uses wall-clock time here, while the payloads and the stored launch time use
        // SessionTimer.now().
        long nowMs = System.currentTimeMillis();
        long lastMs = PrefStore.getLong("qJKDZXAw", 0L);
        boolean diffDayOrMoreThanFourHoursPassed =
                Math.abs(nowMs - lastMs) >= 14400000L;
        boolean isNewDay = !RandomHolder.isSameDay(nowMs, lastMs);
        // Four hours is 14,400,000 ms. A gap of four hours or more always reports, with
        // needsLaunch true only on a new day. A shorter gap reports only across a day change, such
        // as 23:30 then 00:10, and then sets needsLaunch. A shorter gap on the same day does not
        // report.
        if (diffDayOrMoreThanFourHoursPassed) {
            needsLaunch = isNewDay;
            return true;
        } else if (!isNewDay) {
            return false;
        } else {
            needsLaunch = true;
            return true;
        }
    }

    @Override
    public JsonElement buildPayload(Context context) {
        JsonArray result = new JsonArray();

        // Each event is built in its own try, so a failure in one still leaves the other in the
        // array.
        try {
            JsonObject interactLaunchResume = new JsonObject();
            interactLaunchResume.addProperty("g79u", "interact_launch");
            addCommonFields(interactLaunchResume, SessionTimer.now());
            result.add(interactLaunchResume);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (needsLaunch) {
            try {
                // A launch report is created once and kept. None is created while SessionManager
                // is stopped, and then no launch event is added.
                if (launchReport == null) {
                    InstallModule report =
                            SessionManager.stopped ? null : new InstallModule();
                    if (report != null) {
                        report.pending = false;
                    }
                    launchReport = report;
                }
                if (launchReport != null) {
                    JsonObject launchEvent = new JsonObject();
                    launchEvent.addProperty("g79u", "launch");
                    addCommonFields(launchEvent, SessionTimer.now());
                    result.add(launchEvent);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public String getKey() {
        // Computed once per instance and reused afterwards, even if the day changes.
        if (sessionId == null) {
            long ts = SessionTimer.now();
            Random rnd = RandomHolder.random;
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(AppConfig.DEFAULT.getTimeZone());
            String dateKey = RandomHolder.formatDate(cal, ts);
            StringBuilder sb = new StringBuilder();
            sb.append("rSAsN9uX");
            sb.append(dateKey);
            sessionId = sb.toString();
        }

        return sessionId;
    }

    @Override
    public void onReported(boolean ack) {
        if (ack) {
            PrefStore.putLong("qJKDZXAw", System.currentTimeMillis());
            // Written whenever this instance has created a launch report, and
            // InstallModule.shouldReport reads the same key, so this also pushes back the next
            // standalone launch report.
            if (launchReport != null) {
                PrefStore.putLong("jypbaLPP", SessionTimer.now());
            }
        }
    }

    @Override
    public int getPriority() {
        return 950;
    }
}
