/*
 * Property delegate holding a value that starts unset; reading it before a value is assigned
 * fails, and toString shows either the value or a note that it is unset.
 */
package app.property;

import kotlin.reflect.KProperty;
import tasks.Strings;

import org.jetbrains.annotations.NotNull;


public final class NotNullProperty<T> {
    public Integer value;

    public NotNullProperty() {
    }

    @NotNull
    @SuppressWarnings("unchecked")
    public final T getValue(Object thisRef, @NotNull KProperty<?> property) {
        Integer i = value;
        // The error names the property, for example "Property count should be initialized before
        // get."
        if (i == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        return (T) i;
    }

    @Override
    public final @NotNull String toString() {
        return Strings.appendAndBuild(new StringBuilder("NotNullProperty("),
                value != null ? "value=" + value : "value not initialized yet", ')');
    }

    // The argument is not used.
    public NotNullProperty(int i) {
    }
}
