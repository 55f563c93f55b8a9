/*
 * Supplies a UUID on each next call, so the source of identifiers can be swapped.
 */
package sessions;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public interface UuidGenerator {
    @NotNull
    UUID next();
}
