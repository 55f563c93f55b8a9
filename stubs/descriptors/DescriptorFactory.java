package descriptors;

import kotlin.Unit;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Stand-in for a kotlinx.serialization internal (its real name is lost in the copy) that builds a
 * descriptor with no elements of its own; a copied branch of app.ui.callback.ScreenEventHandler
 * calls it. It goes to the public buildSerialDescriptor.
 */
public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static SerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> Unit.INSTANCE);
    }
}
