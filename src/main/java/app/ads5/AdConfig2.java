package app.ads5;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdConfig2 {
    @sd.b_2("jemr")
    private List<Integer> ids = null;

    @sd.b_2("ge4s")
    private final Integer code;

    @sd.b_2("wtsp")
    private String name;

    @sd.b_2("j6ou")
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

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
