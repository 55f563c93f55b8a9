package el;

import coroutine.internal.a0_2;

import org.jetbrains.annotations.NotNull;

public final class e_2 {

    @NotNull
    public static final a0_2 a = new a0_2("NO_OWNER");

    public static d_2 a() {
        return new d_2(false);
    }
}
