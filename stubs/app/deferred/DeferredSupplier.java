package app.deferred;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Stand-in for an internal of kotlinx.serialization that a copied branch (app.ui.callback.
 * PlaylistQueries kind 2) defers to: kind 3 gives the JsonPrimitive descriptor.
 */
public final class DeferredSupplier implements Function0<Object> {
    public final int kind;

    public DeferredSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return JsonPrimitive.Companion.serializer().getDescriptor();
    }
}
