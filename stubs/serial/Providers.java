package serial;

import reflect.TypeKey;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch calls: the lookup of a
 * registered serializer for a class. The stand-in has none registered.
 */
public final class Providers {
    private Providers() {
    }

    public static Provider lookup(TypeKey key) {
        return null;
    }
}
