package descriptor;

import kotlin.jvm.functions.Function1;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: the descriptor builder; the element-building block is not run by this stand-in. */
public final class DescriptorBuilders {
    private DescriptorBuilders() {
    }

    public static BuiltDescriptor build(String serialName, PolymorphicKind kind, Descriptor[] typeParameters,
                                        Function1 builderAction) {
        return new BuiltDescriptor(serialName, kind, typeParameters);
    }
}
