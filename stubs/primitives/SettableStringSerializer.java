package primitives;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for a kotlinx.serialization internal (its real name is lost in the copy): the String serializer's descriptor. */
public final class SettableStringSerializer {
    private SettableStringSerializer() {
    }

    public static final SerialDescriptor descriptor =
            BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor();
}
