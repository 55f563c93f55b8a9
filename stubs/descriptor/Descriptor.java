package descriptor;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a serial descriptor. */
public class Descriptor {
    public final String serialName;

    public Descriptor(String serialName) {
        this.serialName = serialName;
    }
}
