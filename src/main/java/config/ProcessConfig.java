package config;

/**
 * Process-wide numeric settings read by screens and adapters. Both start at 0.
 */
public final class ProcessConfig {

    public static int configValue;

    public static int value;

    /** How long a feed item counts as new: 30 days. */
    public static final long RECENT_WINDOW_MS = 30L * 24 * 60 * 60 * 1000;

    private ProcessConfig() {
    }

    /**
     * Whether a feed item's time (epoch milliseconds) lies within the last 30 days; a time of 0,
     * as an item with no time carries, is never recent.
     */
    public static boolean isRecent(long time) {
        return time > 0 && System.currentTimeMillis() - time <= RECENT_WINDOW_MS;
    }
}
