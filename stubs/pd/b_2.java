package pd;

/** Stand-in for an internal of Firebase (its dependency-injection providers) that a copied branch calls: a factory. */
public interface b_2 {
    Object get();
}
