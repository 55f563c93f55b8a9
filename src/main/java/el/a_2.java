/*
 * Declares a, which takes a Continuation and returns an object, and d, which takes one object.
 */
package el;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

public interface a_2 {
    Object a(@NotNull Continuation continuation);

    void d(Object obj);
}
