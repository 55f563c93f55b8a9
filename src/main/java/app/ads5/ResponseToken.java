/*
 * Immutable holder of one string token, set once in the constructor.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class ResponseToken {

    @NotNull
    public final String value;

    public ResponseToken(@NotNull String str) {
        this.value = str;
    }
}
