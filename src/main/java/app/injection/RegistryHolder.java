package app.injection;

import kotlin.collections.MapsKt;
import org.jetbrains.annotations.NotNull;


public final class RegistryHolder {
    /**
     * A single shared registry whose five lookup maps all come from MapsKt.emptyMap().
     */
    public static final @NotNull BindingRegistry EMPTY =
            new BindingRegistry(
                    MapsKt.emptyMap(),
                    MapsKt.emptyMap(),
                    MapsKt.emptyMap(),
                    MapsKt.emptyMap(),
                    MapsKt.emptyMap());
}
