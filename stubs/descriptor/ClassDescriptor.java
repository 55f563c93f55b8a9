package descriptor;

import kotlin.jvm.internal.ClassReference;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a descriptor tied to the class it describes. */
public class ClassDescriptor extends Descriptor {
    public final Descriptor original;
    public final ClassReference kClass;

    public ClassDescriptor(Descriptor original, ClassReference kClass) {
        super(original.serialName + "<" + kClass.getQualifiedName() + ">");
        this.original = original;
        this.kClass = kClass;
    }
}
