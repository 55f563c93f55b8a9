package json;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonArray;

/** Stand-in for an internal of kotlinx.serialization that a copied branch defers to: the JsonArray descriptor. */
public final class ArraySupplier implements Function0<Object> {
    @Override
    public Object invoke() {
        return JsonArray.Companion.serializer().getDescriptor();
    }
}
