package modules;

import java.util.LinkedHashMap;
import java.util.Map;

import json.DeferredEntry;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch calls: a descriptor
 * builder that elements are registered on by name, in order.
 */
public class ModuleBuilder {
    public final Map<String, DeferredEntry> elements = new LinkedHashMap<>();

    public static void register(ModuleBuilder builder, String name, DeferredEntry entry) {
        builder.elements.put(name, entry);
    }
}
