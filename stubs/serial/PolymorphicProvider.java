package serial;

import kotlin.jvm.internal.ClassReference;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: the polymorphic serializer's base class. */
public class PolymorphicProvider {
    public ClassReference baseClass;
}
