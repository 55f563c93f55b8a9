/*
 * Immutable triple of a name, a URL and a token, each set once in the constructor.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class ConfigEntry {

    public final String name;

    public final String url;

    public final String token;

    public ConfigEntry(@NotNull String str, @NotNull String str2, @NotNull String str3) {
        this.name = str;
        this.url = str2;
        this.token = str3;
    }

}
