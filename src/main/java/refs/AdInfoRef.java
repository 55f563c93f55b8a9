package refs;

/**
 * A holder shared between a load call and its listener: the load stores the source's config in
 * it, the listener reads it back when the network answers.
 */
public final class AdInfoRef<T> {
    public T value;
}
