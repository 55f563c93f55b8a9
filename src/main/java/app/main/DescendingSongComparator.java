/*
 * Plain Comparator over Object, so every element it compares must be a TrackModel or the casts
 * throw ClassCastException.
 */
package app.main;

import app.media3.TrackModel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders tracks by createData, largest first.
public final class DescendingSongComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        TrackModel rightTrack = (TrackModel) second;
        TrackModel leftTrack = (TrackModel) first;
        // The arguments are swapped, which gives the descending order: createData 5 against 9
        // becomes compareValues(9, 5), a positive result that puts 9 first.
        return ComparisonsKt.compareValues(rightTrack.createData, leftTrack.createData);
    }
}
