package serialization;

/** Stand-in for an internal of kotlinx.serialization that a copied branch calls: a plugin-generated descriptor and the generated serializer it reads. */
public class EnumMapping {
    public PluginSerializer serializer;
    public Object lazyElements;
}
