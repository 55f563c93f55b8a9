package pd;

/** Stand-in for an internal of Firebase (its dependency-injection providers) that a copied branch calls: a provider. */
public interface c_2 {
    Object get();
}
