/*
 * Runnable that opens or continues a session and sends its start event. It picks the start time,
 * clears the saved stop time, updates the shared times in SessionEvents, stores a keep value and
 * sends a type-1 session event through EventManager with requestId.
 */
package app.analytics2;

import com.google.gson.JsonObject;

import events.EventManager;
import app.util.PrefStore;

public final class SessionStartTask implements Runnable {
    public final long now;
    public final long resumeTime;
    public final long requestId;

    public SessionStartTask(long now, long resumeTime, long requestId) {
        this.now = now;
        this.resumeTime = resumeTime;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        long now = this.now;
        long resumeTime = this.resumeTime;
        long requestId = this.requestId;
        long startTime;

        EventManager eventManager = EventManager.instance;
        long oldStopTime = PrefStore.getLong("AXTSm2He", -1L);
        if (-1L != oldStopTime) {
            // the session goes on when the app was away for at most 30 minutes
            long diff = (SessionEvents.lastPauseTime != -1L) ? (resumeTime - SessionEvents.lastPauseTime) : (now - oldStopTime);
            // Example: pause at 1,000,000 and resume at 2,900,000 gives 1,900,000, over 1,800,000,
            // so a new session starts at now; the in-memory pause time wins over the saved stop
            // time.
            if (Math.abs(diff) > 1800000L) {
                PrefStore.remove("vlI6P16U");
                PrefStore.putLong("B9lZWA1Fc", now);
                startTime = now;
            } else {
                startTime = PrefStore.getLong("B9lZWA1Fc", -1L);
                // A continued session without a saved start falls back to a new one.
                if (-1L == startTime) {
                    PrefStore.remove("vlI6P16U");
                    PrefStore.putLong("B9lZWA1Fc", now);
                    startTime = now;
                }
            }
        } else {
            PrefStore.remove("vlI6P16U");
            PrefStore.putLong("B9lZWA1Fc", now);
            startTime = now;
        }

        PrefStore.remove("AXTSm2He");
        SessionEvents.lastPauseTime = -1L;
        SessionEvents.lastResumeTime = resumeTime;

        // The keep value is now plus 1 ms, so for a new session grhw and bp18 differ by one.
        long keepValue = now + 1L;
        PrefStore.putLong("B4hebE_NQ", keepValue);

        JsonObject data = SessionEvents.buildEvent(1, startTime, 0L, keepValue, 0L);
        eventManager.send(null, data, requestId, false);
    }
}
