/*
 * Supplies the current time as a Timestamp, so callers can swap in other clocks.
 */
package sessions;

import org.jetbrains.annotations.NotNull;

public interface TimeProvider {
    @NotNull
    Timestamp currentTime();
}
