package kl;

import java.util.Arrays;

import il.f_2;

/** Stand-in for an internal of kotlinx.serialization (descriptor helpers) that a copied branch calls. */
public final class w1_2 {
    private w1_2() {
    }

    /** The hash of a descriptor with its type parameters. */
    public static int a(f_2 descriptor, f_2[] typeParameters) {
        return 31 * System.identityHashCode(descriptor) + Arrays.hashCode(typeParameters);
    }
}
