package media.extract;

/**
 * External resource that needs to be released when no longer in use.
 */
public interface ReleasableSource {
    /** Releases resources. */
    void release();
}
