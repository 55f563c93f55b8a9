package app.push;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order matters: SegmentClassifier checks constants from last to first, and
 * PushDispatcher switches on ordinal.
 */
public enum UserSegment {
    NEW_USER("new", 0, 0, 0),
    RELATIVE_NEW_USER("fresh", 1, 3, 3),
    ACTIVE_OLD_USER("active", 4, 100000, 2),
    SILENT_OLD_USER("silence", 4, 100000, -3),
    CHURNED_USER("lost", 4, 100000, -6);

    @NotNull
    public final String label;
    /**
     * minCount and maxCount form an inclusive range of days since install.
     */
    public final int minCount;
    public final int maxCount;
    /** Non-negative: at most this many days since last open; negative: at least its absolute value. */
    public final int recencyDays;

    UserSegment(String label, int minCount, int maxCount, int recencyDays) {
        this.label = label;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.recencyDays = recencyDays;
    }
}
