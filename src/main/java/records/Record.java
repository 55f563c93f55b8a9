package records;

/** A record found in a file, kept with the byte offset where it starts. */
public class Record {
    public long offset;

    public Record() {
    }

    public Record(long offset) {
        this.offset = offset;
    }
}
