package descriptors;

import kotlinx.serialization.descriptors.SerialKind;

/** Stand-in for a kotlinx.serialization internal (its real name is lost in the copy): the descriptor kinds a copied branch names. */
public final class DescriptorKind {
    private DescriptorKind() {
    }

    /** The kind of a contextual element (SerialKind.CONTEXTUAL). */
    public static final SerialKind Contextual = SerialKind.CONTEXTUAL.INSTANCE;
}
