/*
 * Keeps a per-key rolling average of the last six values, cached in a static map and persisted as
 * Gson JSON in SpCache under a prefixed key. getAverage loads or creates an entry on first use and
 * returns its current average. RunningAverage.addSample updates the window and writes the entry
 * back through storeAverage. Persisting and restoring happen only while Utils.getApp() is
 * non-null; otherwise entries live only in memory.
 */
package app.ads5;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import org.jetbrains.annotations.NotNull;

public final class AverageCache {
    /**
     * Maps each key to its RunningAverage, and getAverage fills it lazily.
     */
    public static final HashMap cache = new HashMap();

    // Running average over the last six samples, persisted per key.
    public static final class RunningAverage {

        @SerializedName("B8YA9hv2d")
        private double average;

        @SerializedName("B7AxGsonr")
        private int count;

        @SerializedName("B0g8NL0Yu")
        @NotNull
        private final String key;

        @SerializedName("B4iAeZi9A")
        @NotNull
        private final ArrayList<Double> samples;

        public RunningAverage(@NotNull String str) {
            this.key = str;
            this.samples = new ArrayList<>();
        }

        public final double getAverage() {
            return this.average;
        }

        public final double addSample(double value) {
            int previous = this.count;
            this.count++;
            // The slot cycles through 0 to 5, so once six samples exist the oldest is overwritten:
            // with count 7 before the call, slot is 1 and the second stored sample is replaced.
            int slot = previous % 6;
            if (this.samples.size() < 6) {
                this.samples.add(value);
            } else {
                this.samples.set(slot, value);
            }
            double sum = 0;

            for (double sample : this.samples) {
                sum += sample;
            }

            // Example: samples 2, 4 and 6 sum to 12, giving an average of 4.0; the size is never
            // zero here because a value was just added.
            this.average = sum / this.samples.size();
            HashMap hashMap = cache;
            storeAverage(this.key, this);
            return this.average;
        }
    }

    public static double getAverage(@NotNull String str) {
        HashMap hashMap = cache;
        RunningAverage entry = (RunningAverage) hashMap.get(str);
        if (entry == null) {
            if (com.blankj.utilcode.util.Utils.getApp() != null) {
                // A missing stored value becomes the empty string; Gson returns null for empty
                // input, which leads to a fresh entry below.
                String string = SpCache.getString("jBkE2aoE" + str);
                if (string == null) {
                    string = "";
                }
                entry = (RunningAverage) GsonHolder.GSON.fromJson(string, RunningAverage.class);
            } else {
                entry = null;
            }
            if (entry == null) {
                entry = new RunningAverage(str);
                // A new entry is written out at once, so its zero average is persisted before any
                // sample arrives.
                storeAverage(str, entry);
            }
            hashMap.put(str, entry);
        }
        return entry.getAverage();
    }

    public static void storeAverage(String str, RunningAverage entry) {
        // Writes only under the same com.blankj.utilcode.util.Utils.getApp() non-null condition that getAverage uses to read.
        if (com.blankj.utilcode.util.Utils.getApp() != null) {
            SpCache.putString("jBkE2aoE" + str, GsonHolder.GSON.toJson(entry));
        }
    }
}
