package sessions;

/**
 * A point in wall-clock time, in milliseconds since the epoch, as handed out by TimeProvider.
 */
public final class Timestamp {
    public final long ms;

    public Timestamp(long ms) {
        this.ms = ms;
    }

    public final long getMs() {
        return this.ms;
    }

    /** The same instant in microseconds. */
    public final long getUs() {
        return this.ms * 1000L;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof Timestamp && ((Timestamp) obj).ms == this.ms);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.ms);
    }

    @Override
    public final String toString() {
        return "Timestamp(ms=" + this.ms + ")";
    }
}
