package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class Credentials {
    @sd.b_2("pb")
    @NotNull
    private String iv;

    @sd.b_2("pa")
    @NotNull
    private String key;

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getIv() {
        return this.iv;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
