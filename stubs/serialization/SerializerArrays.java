package serialization;

import serial.Provider;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: the shared empty serializer array. */
public final class SerializerArrays {
    public static final Provider[] EMPTY = new Provider[0];

    private SerializerArrays() {
    }
}
