/*
 * Declares how serializers are found: by class, by class plus a name, and by class plus an object
 * whose runtime type may pick the serializer; each lookup may return null.
 */
package app.injection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlin.reflect.KClass;

public abstract class BindingResolver {

    @Nullable
    public abstract <T> KSerializer<T> resolve(@NotNull KClass<T> key, @NotNull List<? extends KSerializer<?>> consumers);

    /**
     * BindingRegistry reports false here.
     */
    public abstract boolean isCompiled();

    @Nullable
    public abstract DeserializationStrategy resolveNamed(String name, @NotNull KClass key);

    @Nullable
    public abstract <T> SerializationStrategy<T> resolveInstance(@NotNull KClass<? super T> key, @NotNull T instance);
}
