/*
 * Gson-mapped configuration that holds integer flags and priority plus a list of session entries;
 * only the entries list is exposed, through a getter.
 */
package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class AdConfig3 {
    @SerializedName("wwxn")
    private int flags;

    @SerializedName("kupl")
    private int priority;

    @SerializedName("ervd")
    private List<SessionConfig> entries;

    public final List<SessionConfig> getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
