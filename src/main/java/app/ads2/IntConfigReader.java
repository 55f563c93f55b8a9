/*
 * Reads an integer setting stored as a string in MMKV under the given key. When the key is empty,
 * the store is unavailable, the read throws, or the text is not an integer, the caller's default
 * is returned instead.
 */
package app.ads2;

import kotlin.text.StringsKt;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;


import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public class IntConfigReader {
    public static int getIntConfig(int percentage, @NotNull String key) {
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        String valueOf = String.valueOf(percentage);
        preferenceStore.getClass();
        String rawValue = valueOf;
        // The default is turned into text and used as the MMKV fallback. For example, with a
        // default of 30 and nothing stored, "30" parses back to 30. A stored "abc" makes
        // toIntOrNull return null, so the method returns 30.
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV mmkv = PreferenceStore.getMmkv();
                String mv = valueOf;
                if (mmkv != null) {
                    mv = mmkv.decodeString(key, valueOf);
                }
                // A null value read from MMKV becomes "", which fails to parse and so falls back
                // to the default.
                rawValue = mv != null ? mv : "";
            } catch (Throwable th) {
                rawValue = valueOf;
            }
        }
        Integer intValue = null;
        if (rawValue != null) {
            try {
                intValue = StringsKt.toIntOrNull(rawValue);
            } catch (Throwable th2) {
                return percentage;
            }
        }
        int resultValue = percentage;
        if (intValue != null) {
            resultValue = intValue.intValue();
        }
        return resultValue;
    }
}
