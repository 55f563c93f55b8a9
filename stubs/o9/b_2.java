package o9;

/** Stand-in for an internal of Firebase datatransport (its dependency-injection provider) that a copied branch implements. */
public interface b_2 {
    Object get();
}
