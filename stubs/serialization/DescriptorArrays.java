package serialization;

import java.util.List;

import descriptor.Descriptor;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: list-to-array of descriptors; a null or empty list gives the empty array. */
public final class DescriptorArrays {
    private static final Descriptor[] EMPTY = new Descriptor[0];

    private DescriptorArrays() {
    }

    public static Descriptor[] fromList(List<Descriptor> descriptors) {
        return descriptors == null || descriptors.isEmpty() ? EMPTY : descriptors.toArray(new Descriptor[0]);
    }
}
