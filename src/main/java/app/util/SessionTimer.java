package app.util;

import android.content.Context;
import android.os.SystemClock;

/**
 * The event reporter's clock. A sync pins an event time to a moment of elapsedRealtime, so now()
 * keeps counting from it even when the wall clock is changed; without a sync it is the wall clock
 * plus timeOffset. A sync is saved under the keys SessionManager restores it from
 * (prUmIbJD event time, lrzuHrEL wall time, xr_qV9Zz realtime).
 *
 * syncState: 0 never synced, 1 synced in this process, 2 saved sync from another boot, 3 saved
 * sync of this boot.
 */
public final class SessionTimer {
    public static final SessionTimer instance = new SessionTimer();

    public volatile long syncEventTime;
    public volatile long syncRealtime;
    public volatile long syncWallTime;
    public volatile int syncState;
    public volatile long timeOffset;
    public volatile long lastEventTime;

    private SessionTimer() {
    }

    /** The current event time in ms. */
    public static long now() {
        return instance.currentTime();
    }

    public long currentTime() {
        long eventTime = syncEventTime;
        long realtime = syncRealtime;
        if (syncState > 0 && eventTime > 0L && realtime > 0L) {
            return eventTime + (SystemClock.elapsedRealtime() - realtime);
        }
        return System.currentTimeMillis() + timeOffset;
    }

    /**
     * Syncs again. No time server is asked: the device clock is taken as the reference and pinned
     * to elapsedRealtime, then saved for the next start.
     */
    public void resync(Context context) {
        long wall = System.currentTimeMillis();
        long realtime = SystemClock.elapsedRealtime();
        syncEventTime = wall;
        syncWallTime = wall;
        syncRealtime = realtime;
        if (syncState < 1) syncState = 1;
        try {
            PrefStore.putLong("prUmIbJD", wall);
            PrefStore.putLong("lrzuHrEL", wall);
            PrefStore.putLong("xr_qV9Zz", realtime);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
