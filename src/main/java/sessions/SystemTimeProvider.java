/*
 * Singleton TimeProvider that wraps the wall-clock System.currentTimeMillis value in a Timestamp.
 * The value can jump backwards or forwards if the device clock changes.
 */
package sessions;

import org.jetbrains.annotations.NotNull;

public final class SystemTimeProvider implements TimeProvider {
    @NotNull
    public static final SystemTimeProvider INSTANCE = new SystemTimeProvider();

    @Override
    @NotNull
    public final Timestamp currentTime() {
        return new Timestamp(System.currentTimeMillis());
    }
}
