package di;

import kotlin.jvm.functions.Function0;

/**
 * Initializer handed to a {@code LazyKt.lazy} by the ad delegates; {@code kind} names the value
 * it builds. Only kind 5 is used (by BaseAdDelegate), whose lazy value is never read, so it
 * builds nothing.
 */
public final class LazyInitializer implements Function0<Object> {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            return null;
        }
        throw new IllegalStateException("LazyInitializer: unknown kind " + kind);
    }
}
