/*
 * Orders Record objects by ascending offset; both arguments are cast to Record, and offsets
 * compare as signed longs.
 */
package app.util3;

import java.io.Serializable;
import java.util.Comparator;

import records.Record;

public final class OffsetComparator implements Comparator, Serializable {
    @Override
    public final int compare(Object first, Object second) {
        Record a = (Record) first;
        Record b = (Record) second;
        return Long.valueOf(a.offset).compareTo(Long.valueOf(b.offset));
    }
}
