package serialization;

import serial.Provider;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a plugin-generated serializer. */
public interface PluginSerializer {
    Provider[] childSerializers();

    Provider[] typeParametersSerializers();
}
