/*
 * Holds one ad unit id string, fixed at construction.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class AdUnitKey {

    public final String adUnitId;

    public AdUnitKey(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
