package mapping;

/**
 * Stand-in for an internal of kotlinx.serialization (a plugin-generated descriptor with its lazily
 * made type-parameter descriptors, a kotlin.Lazy) that a copied branch reads.
 */
public class EnumMapping {
    public Object lazyElements;
    public String serialName;
}
