package el;

import org.jetbrains.annotations.NotNull;

public interface a_2 {
    /**
     * Takes the caller's continuation, so it is called from suspending code.
     */
    Object a(@NotNull bk.c_2 continuation);

    void d(Object obj);
}
