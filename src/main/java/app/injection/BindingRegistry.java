package app.injection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import providers.Instance;
import providers.NamedProvider;
import providers.Provider;

import runtime.Checks;
import runtime.ClassUtils;

import types.TypeKey;

/**
 * Resolves bindings from five lookup maps that are stored as given at construction, not copied.
 * Later changes to those maps show through.
 */
public final class BindingRegistry extends BindingResolver {
    public final @NotNull Map<TypeKey<?>, SourceState> factories;

    public final @NotNull Map<TypeKey<?>, Map<TypeKey<?>, Provider<?>>> multiBindings;

    public final @NotNull Map<TypeKey<?>, Function1<?, Instance<?>>> providers;

    public final @NotNull Map<TypeKey<?>, Map<String, Provider<?>>> namedBindings;

    public final @NotNull Map<TypeKey<?>, Function1<String, NamedProvider<?>>> namedProviders;

    @SuppressWarnings("unchecked")
    public BindingRegistry(@NotNull Map factories, @NotNull Map multiBindings, @NotNull Map providers, @NotNull Map namedBindings, @NotNull Map namedProviders) {
        this.factories = factories;
        this.multiBindings = multiBindings;
        this.providers = providers;
        this.namedBindings = namedBindings;
        this.namedProviders = namedProviders;
    }

    @Override
    public final boolean isCompiled() {
        // Always false for this map-based resolver.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> Provider<T> resolve(@NotNull TypeKey<T> key, @NotNull List<? extends Provider<?>> consumers) {
        // Only factories is consulted and consumers is ignored. A key with no entry yields null.
        SourceState sourceState = factories.get(key);
        Provider provider = sourceState != null ? sourceState.resolve() : null;
        return provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final @Nullable NamedProvider resolveNamed(String name, @NotNull TypeKey key) {
        // An exact name match in namedBindings wins over the per-type function in namedProviders.
        Map<String, Provider<?>> map = namedBindings.get(key);
        Provider<?> namedProvider = map != null ? map.get(name) : null;
        if (namedProvider != null) {
            return namedProvider;
        }
        // Falls back to the registered one-argument function, if any.
        Object provider = namedProviders.get(key);
        // An entry that is not a one-argument function counts as absent and gives null.
        Function1<String, NamedProvider<?>> function = Checks.isFunctionWithArity(1, provider) ? (Function1<String, NamedProvider<?>>) provider : null;
        return function != null ? function.invoke(name) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> Instance<T> resolveInstance(@NotNull TypeKey<? super T> key, @NotNull T instance) {
        // An instance that does not match key returns null before any map is read.
        if (!key.isInstance(instance)) {
            return null;
        }
        Map<TypeKey<?>, Provider<?>> multiBinding = multiBindings.get(key);
        // The inner lookup is keyed by the instance's runtime class, not by key.
        Provider<?> multiBindingProvider = multiBinding != null ? multiBinding.get(ClassUtils.typeKeyOf(instance.getClass())) : null;
        if (multiBindingProvider != null) {
            return (Instance<T>) multiBindingProvider;
        }
        // Falls back to the registered one-argument function, if any.
        Object provider = providers.get(key);
        // As with named lookups, an entry that is not a one-argument function counts as absent.
        Function1<T, Instance<T>> function = Checks.isFunctionWithArity(1, provider) ? (Function1<T, Instance<T>>) provider : null;
        // The function is invoked on every such lookup, and nothing is cached here.
        return function != null ? function.invoke(instance) : null;
    }
}
