/*
 * Turns stored option numbers into limits. One map gives a duration in seconds and the other a
 * size in bytes; both are keyed by the strings "1" to "4" in insertion order. Each getter reads
 * its int preference, which defaults to 1, turns it into a string key, and looks it up. An unknown
 * option falls back to a fixed value.
 */
package app.media2;

import prefs.PreferenceStore;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public final class DurationLimits {

    @NotNull
    public static final LinkedHashMap secondsByOption;

    @NotNull
    public static final LinkedHashMap bytesByOption;

    static {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("1", 60);
        linkedHashMap.put("2", 120);
        linkedHashMap.put("3", 180);
        // Option 4 stores -1 in both maps, and the getters return it as it is.
        linkedHashMap.put("4", -1);
        secondsByOption = linkedHashMap;

        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Sizes are in KiB times 1024: option 1 is 102400 bytes, option 2 is 512000, and option 3
        // is 1048576.
        linkedHashMap2.put("1", 1024L * 100);
        linkedHashMap2.put("2", 1024L * 500);
        linkedHashMap2.put("3", 1024L * 1024);
        linkedHashMap2.put("4", (long) -1);
        bytesByOption = linkedHashMap2;
    }

    public static final int getSeconds() {
        int option = PreferenceStore.getInt("Ira758zUrB", 1);
        // The keys are strings, so the int must be turned into a string first: stored 2 gives "2"
        // and 120 seconds.
        Integer value = (Integer) secondsByOption.get(String.valueOf(option));
        if (value != null) {
            return value.intValue();
        }
        // An option outside 1 to 4, such as 7, gives 60 seconds.
        return 60;
    }

    public static final long getBytes() {
        int option = PreferenceStore.getInt("UdpIszkSK7", 1);
        Long value = (Long) bytesByOption.get(String.valueOf(option));
        if (value != null) {
            return value.longValue();
        }
        // An unknown option gives 100 bytes, which is not option 1's 102400.
        return 100L;
    }
}
