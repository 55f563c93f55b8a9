/*
 * Map-backed serializer lookup, where each query reads a fixed table and, for named and instance
 * queries, then falls back to a per-class function. Plain class lookups delegate to a SourceState.
 * Named lookups try name-keyed serializers before a function that takes the name. Instance lookups
 * match the exact runtime class before a function that takes the instance. The five maps are
 * stored as passed in and are only read by this class, and a miss gives null.
 */
package app.injection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class BindingRegistry extends BindingResolver {
    /**
     * Per-class source whose resolve() supplies the serializer returned by resolve.
     */
    public final @NotNull Map<KClass<?>, SourceState> factories;

    /**
     * Base class to exact runtime class to serializer; resolveInstance reads it first.
     */
    public final @NotNull Map<KClass<?>, Map<KClass<?>, KSerializer<?>>> multiBindings;

    /**
     * Per-base-class function taking the instance; it is used when multiBindings has no match.
     */
    public final @NotNull Map<KClass<?>, Function1<?, SerializationStrategy<?>>> providers;

    /**
     * Base class to name to serializer; resolveNamed reads it first.
     */
    public final @NotNull Map<KClass<?>, Map<String, KSerializer<?>>> namedBindings;

    /**
     * Per-base-class function taking the name; it is the fallback for resolveNamed.
     */
    public final @NotNull Map<KClass<?>, Function1<String, DeserializationStrategy<?>>> namedProviders;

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
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> KSerializer<T> resolve(@NotNull KClass<T> key, @NotNull List<? extends KSerializer<?>> consumers) {
        // A class absent from factories gives null rather than an error.
        SourceState sourceState = factories.get(key);
        KSerializer provider = sourceState != null ? sourceState.resolve() : null;
        return provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final @Nullable DeserializationStrategy resolveNamed(String name, @NotNull KClass key) {
        Map<String, KSerializer<?>> map = namedBindings.get(key);
        KSerializer<?> namedProvider = map != null ? map.get(name) : null;
        if (namedProvider != null) {
            return namedProvider;
        }
        // Falls back to the registered one-argument function, if any.
        Object provider = namedProviders.get(key);
        // The cast is applied only when TypeIntrinsics confirms a one-argument Kotlin function;
        // anything else yields null.
        Function1<String, DeserializationStrategy<?>> function = TypeIntrinsics.isFunctionOfArity(provider, 1) ? (Function1<String, DeserializationStrategy<?>>) provider : null;
        return function != null ? function.invoke(name) : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> SerializationStrategy<T> resolveInstance(@NotNull KClass<? super T> key, @NotNull T instance) {
        // An instance that is not of the key class is rejected before any table is read.
        if (!key.isInstance(instance)) {
            return null;
        }
        Map<KClass<?>, KSerializer<?>> multiBinding = multiBindings.get(key);
        // The inner key is the instance's exact runtime class, so with key Shape and a Circle
        // instance only an entry for Circle matches, not one for a parent class.
        KSerializer<?> multiBindingProvider = multiBinding != null ? multiBinding.get(JvmClassMappingKt.getKotlinClass(instance.getClass())) : null;
        if (multiBindingProvider != null) {
            return (SerializationStrategy<T>) multiBindingProvider;
        }
        // Falls back to the registered one-argument function, if any.
        Object provider = providers.get(key);
        Function1<T, SerializationStrategy<T>> function = TypeIntrinsics.isFunctionOfArity(provider, 1) ? (Function1<T, SerializationStrategy<T>>) provider : null;
        return function != null ? function.invoke(instance) : null;
    }
}
