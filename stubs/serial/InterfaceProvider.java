package serial;

import descriptor.Descriptor;
import reflect.TypeKey;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch builds: the polymorphic
 * serializer made for an interface without a registered one.
 */
public class InterfaceProvider<T> implements Provider {
    public final TypeKey key;

    public InterfaceProvider(TypeKey key) {
        this.key = key;
    }

    @Override
    public Descriptor getDescriptor() {
        return new Descriptor("kotlinx.serialization.Polymorphic<" + key.jClass.getSimpleName() + ">");
    }
}
