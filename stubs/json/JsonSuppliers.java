package json;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch defers to: kind 0 gives
 * the JsonObject descriptor.
 */
public final class JsonSuppliers implements Function0<Object> {
    public final int kind;

    public JsonSuppliers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return JsonObject.Companion.serializer().getDescriptor();
    }
}
