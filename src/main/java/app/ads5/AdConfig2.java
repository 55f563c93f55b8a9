/*
 * Gson-mapped holder for a list of integer ids, an integer code, a name and a long timestamp, each
 * read from the short JSON key on its field. The code is final and the constructor sets it to
 * null. Gson can still fill it by reflection during deserialization.
 */
package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdConfig2 {
    @com.google.gson.annotations.SerializedName("jemr")
    private List<Integer> ids = null;

    @com.google.gson.annotations.SerializedName("ge4s")
    private final Integer code;

    @com.google.gson.annotations.SerializedName("wtsp")
    private String name;

    @com.google.gson.annotations.SerializedName("j6ou")
    private long timestamp;

    public AdConfig2() {
        this.code = null;
        this.name = null;
        this.timestamp = 0L;
    }

    public final List<Integer> getIds() {
        return this.ids;
    }

    public final void setTimestamp(long j) {
        this.timestamp = j;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setIds(List<Integer> list) {
        this.ids = list;
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Returns an empty string, so printing or logging this object shows none of its fields.
     */
    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
