package media.extract;

/**
 * Resource that needs to be released when no longer in use.
 */
public interface ReleasableResource {
    /** Releases resources. */
    void release();
}
