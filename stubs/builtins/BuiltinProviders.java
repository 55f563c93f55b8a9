package builtins;

import serial.Provider;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch calls: the nullable form
 * of a serializer. The stand-in hands the serializer back.
 */
public final class BuiltinProviders {
    private BuiltinProviders() {
    }

    public static Provider nullable(Provider provider) {
        return provider;
    }
}
