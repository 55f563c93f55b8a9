package il;

/** Stand-in for an internal of kotlinx.serialization (a serial descriptor) that a copied branch calls. */
public interface f_2 {
    /** The serial name. */
    String h();
}
