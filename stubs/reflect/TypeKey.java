package reflect;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch calls: the class key its
 * serializer cache is looked up by.
 */
public final class TypeKey {
    public final Class<?> jClass;

    public TypeKey(Class<?> jClass) {
        this.jClass = jClass;
    }
}
