package jvm;

import reflect.TypeKey;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a key's Java class. */
public final class ClassMapping {
    private ClassMapping() {
    }

    public static Class<?> javaClassOf(TypeKey key) {
        return key.jClass;
    }
}
