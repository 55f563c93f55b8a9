package descriptors;

/** Stand-in for an internal of kotlinx.serialization (an element's serial descriptor) that a copied branch calls. */
public class ElementDescriptor {
}
