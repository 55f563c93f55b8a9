/*
 * Lets a java.util.Timer call ImpressionTracker.refresh(true) on the timer's own thread each time
 * it fires.
 */
package app.ads5;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final ImpressionTracker owner;

    public RefreshTask(ImpressionTracker tracker) {
        this.owner = tracker;
    }

    public void run() {
        this.owner.refresh(true);
    }
}
