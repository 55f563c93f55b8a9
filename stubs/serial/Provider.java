package serial;

import descriptor.Descriptor;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a serializer, as far as copied branches use it. */
public interface Provider {
    Descriptor getDescriptor();
}
