package app.factory;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch (app.ui.callback.
 * PlaylistQueries kind 2) defers to: kind 1 gives the JsonLiteral descriptor (a string primitive).
 */
public final class FactorySupplier implements Function0<Object> {
    public final int kind;

    public FactorySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE);
    }
}
