package il;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for a kotlinx.serialization internal (a class descriptor builder; its real name is lost
 * in the copy) that a copied branch of app.common.ActionDispatcher (kind 6) adds elements to.
 */
public class a_2 {
    public final List<String> elementNames = new ArrayList<>();
    public final List<SerialDescriptor> elementDescriptors = new ArrayList<>();

    /** Adds an element with its descriptor. */
    public static void a(a_2 builder, String elementName, SerialDescriptor descriptor) {
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }
}
