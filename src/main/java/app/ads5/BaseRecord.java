/*
 * Base for Gson-mapped records, carrying a retry count, a list of integer ids, a timestamp and a
 * label under short JSON keys, to which subclasses add their own fields.
 */
package app.ads5;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.Nullable;

public class BaseRecord {

    @SerializedName("pm")
    private int retryCount = 0;

    /**
     * Null unless the JSON supplies it or setIds sets it; getIds hands back the same list object
     * the field holds.
     */
    @SerializedName("pn")
    private List<Integer> ids = null;

    @SerializedName("po")
    private long timestamp = 0;

    @SerializedName("pp")
    private String label = null;

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setIds(@Nullable List<Integer> list) {
        this.ids = list;
    }

    @Nullable
    public List<Integer> getIds() {
        return ids;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
