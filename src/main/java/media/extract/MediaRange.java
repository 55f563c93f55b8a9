package media.extract;

/**
 * The part of a source to read, from start to end in microseconds; ExtractorSource keeps it as
 * given.
 */
public final class MediaRange {
    public final long start;
    public final long end;

    public MediaRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
