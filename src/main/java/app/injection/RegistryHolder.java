package app.injection;

import org.jetbrains.annotations.NotNull;

import vj.Collections2;

public final class RegistryHolder {
    /**
     * A single shared registry whose five lookup maps all come from Collections2.emptyMap().
     */
    public static final @NotNull BindingRegistry EMPTY =
            new BindingRegistry(
                    Collections2.emptyMap(),
                    Collections2.emptyMap(),
                    Collections2.emptyMap(),
                    Collections2.emptyMap(),
                    Collections2.emptyMap());
}
