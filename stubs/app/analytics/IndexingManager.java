package app.analytics;

import java.util.TimerTask;

/**
 * Stand-in for an internal of the Facebook SDK (codeless ViewIndexer, whose public members differ)
 * that the copied codeless-indexing session holds (AnalyticsSession.sensorListener): the indexer
 * that would send the screen's view tree once app indexing is on. It sends nothing.
 */
public final class IndexingManager {
    public static final String TAG = "IndexingManager";

    /** Starts indexing the current screen; nothing is sent here. */
    public void start() {
    }

    /** The periodic indexing run; it does nothing. */
    public static class IndexingTimerTask extends TimerTask {
        @Override
        public void run() {
        }
    }
}
