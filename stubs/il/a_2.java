package il;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Stand-in for a kotlinx.serialization internal (a class descriptor builder; its real name is lost
 * in the copy) that copied branches use: app.common.ActionDispatcher (kind 6) adds elements to it,
 * app.factory.ComponentProvider (kind 3) makes one for a serial name, sets its annotations (b) and
 * reads its element names (c).
 */
public class a_2 {
    public final String serialName;
    public List<Annotation> b = new ArrayList<>();
    public final List<String> elementNames = new ArrayList<>();
    public final List<SerialDescriptor> elementDescriptors = new ArrayList<>();
    /** The element names under the name ComponentProvider reads. */
    public final List<String> c = elementNames;

    public a_2() {
        this("");
    }

    public a_2(String serialName) {
        this.serialName = serialName;
    }

    /** Adds an element with its descriptor. */
    public static void a(a_2 builder, String elementName, SerialDescriptor descriptor) {
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
    }
}
