/*
 * Joins several timelines end to end. It keeps running offsets so that each child's windows and
 * periods start where the previous child's stopped. Both constructors end in the array form, where
 * the ArrayList form first splits each TimelineSource into its timeline and uid in the same order.
 * uidToIndex maps a child's uid back to its position, and the totals back getWindowCount and
 * getPeriodCount.
 */
package app.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import media.Timeline;
import source.ShuffleOrder;

public final class ConcatenatedTimeline extends BaseTimeline {

    /**
     * windowOffsets[i] and periodOffsets[i] hold the total count of all children before i. For
     * example, period counts 2, 3 and 1 give offsets 0, 2 and 5 and a total of 6.
     */
    public final int[] windowOffsets;
    public final Object[] uids;
    public final int[] periodOffsets;
    public final Timeline[] timelines;
    /**
     * If two children share a uid, the later position wins, because put overwrites the earlier
     * entry.
     */
    public final HashMap<Object, Integer> uidToIndex;
    public final int windowCount;
    public final int periodCount;

    public ConcatenatedTimeline(Timeline[] timelineArray, Object[] uidArray, ShuffleOrder shuffleOrder) {
        super(shuffleOrder);
        int length = timelineArray.length;
        // The passed arrays are kept as they are, so later changes to them by the caller show up
        // here.
        this.timelines = timelineArray;
        this.windowOffsets = new int[length];
        this.periodOffsets = new int[length];
        this.uids = uidArray;
        this.uidToIndex = new HashMap<>();
        int count = timelineArray.length;
        int index = 0;
        int periodSum = 0;
        int windowSum = 0;
        int position = 0;
        // An empty array leaves both totals at 0. The sums are plain ints and are not checked for
        // overflow.
        while (index < count) {
            Timeline timeline = timelineArray[index];
            this.timelines[position] = timeline;
            this.periodOffsets[position] = periodSum;
            this.windowOffsets[position] = windowSum;
            periodSum += timeline.getPeriodCount();
            windowSum += this.timelines[position].getWindowCount();
            this.uidToIndex.put(uidArray[position], Integer.valueOf(position));
            index++;
            position++;
        }
        this.periodCount = periodSum;
        this.windowCount = windowSum;
    }

    public ConcatenatedTimeline(ArrayList sources, ShuffleOrder shuffleOrder) {
        // Both helpers walk the list in the same order, so timeline i and uid i come from the same
        // source.
        this(timelinesOf(sources), uidsOf(sources), shuffleOrder);
    }

    private static Timeline[] timelinesOf(ArrayList sources) {
        Timeline[] result = new Timeline[sources.size()];
        Iterator it = sources.iterator();
        int index = 0;
        while (it.hasNext()) {
            // Every element must be a TimelineSource, or the cast throws.
            result[index] = ((TimelineSource) it.next()).getTimeline();
            index++;
        }
        return result;
    }

    private static Object[] uidsOf(ArrayList sources) {
        Object[] result = new Object[sources.size()];
        Iterator it = sources.iterator();
        int index = 0;
        while (it.hasNext()) {
            result[index] = ((TimelineSource) it.next()).getUid();
            index++;
        }
        return result;
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }
}
