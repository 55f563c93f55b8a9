/*
 * Immutable record of a track id, an optional track number and the millisecond time it was added.
 */
package app.library;

public final class TrackRecord {
    public final long addedTime;
    public final Integer trackNumber;
    public final Long trackId;

    public TrackRecord(Long l, String str, Integer num, long j) {
        this.trackId = l;
        this.trackNumber = num;
        this.addedTime = j;
    }
}
