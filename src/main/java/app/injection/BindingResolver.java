package app.injection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import providers.Instance;
import providers.NamedProvider;
import providers.Provider;

import types.TypeKey;

/**
 * Lookup contract: each resolve method may return null when no binding applies.
 */
public abstract class BindingResolver {

    @Nullable
    public abstract <T> Provider<T> resolve(@NotNull TypeKey<T> key, @NotNull List<? extends Provider<?>> consumers);

    public abstract boolean isCompiled();

    @Nullable
    public abstract NamedProvider resolveNamed(String name, @NotNull TypeKey key);

    /**
     * key may name a supertype of the instance's type.
     */
    @Nullable
    public abstract <T> Instance<T> resolveInstance(@NotNull TypeKey<? super T> key, @NotNull T instance);
}
