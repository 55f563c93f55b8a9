/*
 * Stateless singleton whose next returns a new random, version 4 UUID from the JDK on every call.
 */
package sessions;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class RandomUuidGenerator implements UuidGenerator {
    @NotNull
    public static final RandomUuidGenerator INSTANCE = new RandomUuidGenerator();

    @Override
    @NotNull
    public final UUID next() {
        return UUID.randomUUID();
    }
}
