package descriptor;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a descriptor made by a builder. */
public class BuiltDescriptor extends Descriptor {
    public final PolymorphicKind kind;
    public final Descriptor[] typeParameters;

    public BuiltDescriptor(String serialName, PolymorphicKind kind, Descriptor[] typeParameters) {
        super(serialName);
        this.kind = kind;
        this.typeParameters = typeParameters;
    }
}
