package mapping;

import java.util.Arrays;
import java.util.Objects;

import descriptors.ElementDescriptor;

/**
 * Stand-in for an internal of kotlinx.serialization (the descriptor hash-code helper) that a
 * copied branch calls: a hash of the name and the type-parameter descriptors.
 */
public final class EnumMappingSupport {
    private EnumMappingSupport() {
    }

    public static Object create(EnumMapping mapping, ElementDescriptor[] typeParameters) {
        return 31 * Objects.hashCode(mapping.serialName) + Arrays.hashCode(typeParameters);
    }
}
