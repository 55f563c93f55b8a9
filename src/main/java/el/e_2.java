/*
 * Provides the NO_OWNER marker symbol and a factory for an unlocked kotlinx MutexImpl.
 */
package el;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.MutexImpl;

import org.jetbrains.annotations.NotNull;

public final class e_2 {

    @NotNull
    public static final Symbol a = new Symbol("NO_OWNER");

    public static MutexImpl a() {
        return new MutexImpl(false);
    }
}
