/*
 * Holds 77 string settings as public static fields and fills them, once per process, from a Base64
 * string. The decoded UTF-8 text of that string is a JSON array. loadConfig decodes and parses the
 * input into a String array. applySettings then copies position N into remoteSettingN, and
 * getSetting supplies an empty string for any position the array lacks. Until a load succeeds,
 * every setting keeps its empty default.
 */
package app.ads5;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Result;
import android.util.Base64;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * 远程配置加载器。
 * 所有配置字段以 remoteSettingN（N=0~76）静态字段存储。
 */
public final class RemoteConfig {

    /** 平台映射（ADMOB: 1, META: 1, TRADPLUS: 1, TOPON: 1） */
    public static final Object PlatformPriorities = MapsKt.mapOf(
            new Pair<>(Platform.PLATFORM_ADMOB, 1),
            new Pair<>(Platform.PLATFORM_META, 1),
            new Pair<>(Platform.PLATFORM_TRADPLUS, 1),
            new Pair<>(Platform.PLATFORM_TOPON, 1)
    );

    /** remoteSetting0~76，共 77 个字符串配置字段，默认为空串 */
    @NotNull public static String remoteSetting0 = "";
    /**
     * Each remoteSettingN holds element N of the last applied array, or the empty string when that
     * array had N or fewer elements. remoteSetting1, for example, stays empty for a one-element
     * array.
     */
    @NotNull public static String remoteSetting1 = "";
    @NotNull public static String remoteSetting2 = "";
    @NotNull public static String remoteSetting3 = "";
    @NotNull public static String remoteSetting4 = "";
    @NotNull public static String remoteSetting5 = "";
    @NotNull public static String remoteSetting6 = "";
    @NotNull public static String remoteSetting7 = "";
    @NotNull public static String remoteSetting8 = "";
    @NotNull public static String remoteSetting9 = "";
    @NotNull public static String remoteSetting10 = "";
    @NotNull public static String remoteSetting11 = "";
    @NotNull public static String remoteSetting12 = "";
    @NotNull public static String remoteSetting13 = "";
    @NotNull public static String remoteSetting14 = "";
    @NotNull public static String remoteSetting15 = "";
    @NotNull public static String remoteSetting16 = "";
    @NotNull public static String remoteSetting17 = "";
    @NotNull public static String remoteSetting18 = "";
    @NotNull public static String remoteSetting19 = "";
    @NotNull public static String remoteSetting20 = "";
    @NotNull public static String remoteSetting21 = "";
    @NotNull public static String remoteSetting22 = "";
    @NotNull public static String remoteSetting23 = "";
    @NotNull public static String remoteSetting24 = "";
    @NotNull public static String remoteSetting25 = "";
    @NotNull public static String remoteSetting26 = "";
    @NotNull public static String remoteSetting27 = "";
    @NotNull public static String remoteSetting28 = "";
    @NotNull public static String remoteSetting29 = "";
    @NotNull public static String remoteSetting30 = "";
    @NotNull public static String remoteSetting31 = "";
    @NotNull public static String remoteSetting32 = "";
    @NotNull public static String remoteSetting33 = "";
    @NotNull public static String remoteSetting34 = "";
    @NotNull public static String remoteSetting35 = "";
    @NotNull public static String remoteSetting36 = "";
    @NotNull public static String remoteSetting37 = "";
    @NotNull public static String remoteSetting38 = "";
    @NotNull public static String remoteSetting39 = "";
    @NotNull public static String remoteSetting40 = "";
    @NotNull public static String remoteSetting41 = "";
    @NotNull public static String remoteSetting42 = "";
    @NotNull public static String remoteSetting43 = "";
    @NotNull public static String remoteSetting44 = "";
    @NotNull public static String remoteSetting45 = "";
    @NotNull public static String remoteSetting46 = "";
    @NotNull public static String remoteSetting47 = "";
    @NotNull public static String remoteSetting48 = "";
    @NotNull public static String remoteSetting49 = "";
    @NotNull public static String remoteSetting50 = "";
    @NotNull public static String remoteSetting51 = "";
    @NotNull public static String remoteSetting52 = "";
    @NotNull public static String remoteSetting53 = "";
    @NotNull public static String remoteSetting54 = "";
    @NotNull public static String remoteSetting55 = "";
    @NotNull public static String remoteSetting56 = "";
    @NotNull public static String remoteSetting57 = "";
    @NotNull public static String remoteSetting58 = "";
    @NotNull public static String remoteSetting59 = "";
    @NotNull public static String remoteSetting60 = "";
    @NotNull public static String remoteSetting61 = "";
    @NotNull public static String remoteSetting62 = "";
    @NotNull public static String remoteSetting63 = "";
    @NotNull public static String remoteSetting64 = "";
    @NotNull public static String remoteSetting65 = "";
    @NotNull public static String remoteSetting66 = "";
    @NotNull public static String remoteSetting67 = "";
    @NotNull public static String remoteSetting68 = "";
    @NotNull public static String remoteSetting69 = "";
    @NotNull public static String remoteSetting70 = "";
    @NotNull public static String remoteSetting71 = "";
    @NotNull public static String remoteSetting72 = "";
    @NotNull public static String remoteSetting73 = "";
    @NotNull public static String remoteSetting74 = "";
    @NotNull public static String remoteSetting75 = "";
    /**
     * Highest index read. Elements at position 77 and beyond in the decoded array are ignored.
     */
    @NotNull public static String remoteSetting76 = "";

    /** 初始化标记，保证 loadConfig 只执行一次 */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 从 Base64 编码的远程配置加载。
     * Base64 解码后为 JSON 数组，每个元素对应一个 remoteSettingN。
     */
    public static void loadConfig(String encoded) {
        // The flag is set before the input is checked. A blank or undecodable first call therefore
        // still uses up the single attempt, and every later call returns at once, even one with
        // valid input.
        if (initialized.getAndSet(true)) return;
        // isBlank is true for empty or whitespace-only text; such input leaves every setting at
        // its current value.
        if (kotlin.text.StringsKt.isBlank(encoded)) return;

        Result.Companion companion = Result.Companion;
        Object result;
        try {
            // Flag 0 is Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, which
            // the catch below turns into a failure result.
            java.lang.String s = new java.lang.String(Base64.decode(encoded, 0), Charsets.UTF_8);
            // The decoded text must be a JSON array at top level. An object or any other value
            // makes the JSONArray constructor throw JSONException.
            JSONArray jsonArray = new JSONArray(s);
            int length = jsonArray.length();
            // The array length follows the JSON and may be more or less than 77; applySettings and
            // getSetting absorb the difference.
            String[] strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // optString gives the text form of non-string values, so a JSON array ["a",5]
                // becomes the String array {"a","5"}.
                strArr[i] = jsonArray.optString(i);
            }
            // Fields are assigned only after the whole array has been parsed, so a decode or parse
            // failure leaves every setting unchanged.
            applySettings(strArr);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            // Any failure in decoding, parsing or assignment is captured here as a failed result.
            result = new Result.Failure(th);
        }
        // Rethrows the captured exception to the caller. Because initialized is already true, the
        // caller cannot retry with corrected input.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** 将 JSON 数组依次赋给 remoteSetting0~76 */
    public static void applySettings(String[] arr) {
        // Every field is overwritten, with empty strings for missing positions, so a shorter array
        // clears the settings beyond its length. A 3-element array, for example, sets indices 0 to
        // 2 and empties 3 to 76.
        remoteSetting0 = getSetting(0, arr);
        remoteSetting1 = getSetting(1, arr);
        remoteSetting2 = getSetting(2, arr);
        remoteSetting3 = getSetting(3, arr);
        remoteSetting4 = getSetting(4, arr);
        remoteSetting5 = getSetting(5, arr);
        remoteSetting6 = getSetting(6, arr);
        remoteSetting7 = getSetting(7, arr);
        remoteSetting8 = getSetting(8, arr);
        remoteSetting9 = getSetting(9, arr);
        remoteSetting10 = getSetting(10, arr);
        remoteSetting11 = getSetting(11, arr);
        remoteSetting12 = getSetting(12, arr);
        remoteSetting13 = getSetting(13, arr);
        remoteSetting14 = getSetting(14, arr);
        remoteSetting15 = getSetting(15, arr);
        remoteSetting16 = getSetting(16, arr);
        remoteSetting17 = getSetting(17, arr);
        remoteSetting18 = getSetting(18, arr);
        remoteSetting19 = getSetting(19, arr);
        remoteSetting20 = getSetting(20, arr);
        remoteSetting21 = getSetting(21, arr);
        remoteSetting22 = getSetting(22, arr);
        remoteSetting23 = getSetting(23, arr);
        remoteSetting24 = getSetting(24, arr);
        remoteSetting25 = getSetting(25, arr);
        remoteSetting26 = getSetting(26, arr);
        remoteSetting27 = getSetting(27, arr);
        remoteSetting28 = getSetting(28, arr);
        remoteSetting29 = getSetting(29, arr);
        remoteSetting30 = getSetting(30, arr);
        remoteSetting31 = getSetting(31, arr);
        remoteSetting32 = getSetting(32, arr);
        remoteSetting33 = getSetting(33, arr);
        remoteSetting34 = getSetting(34, arr);
        remoteSetting35 = getSetting(35, arr);
        remoteSetting36 = getSetting(36, arr);
        remoteSetting37 = getSetting(37, arr);
        remoteSetting38 = getSetting(38, arr);
        remoteSetting39 = getSetting(39, arr);
        remoteSetting40 = getSetting(40, arr);
        remoteSetting41 = getSetting(41, arr);
        remoteSetting42 = getSetting(42, arr);
        remoteSetting43 = getSetting(43, arr);
        remoteSetting44 = getSetting(44, arr);
        remoteSetting45 = getSetting(45, arr);
        remoteSetting46 = getSetting(46, arr);
        remoteSetting47 = getSetting(47, arr);
        remoteSetting48 = getSetting(48, arr);
        remoteSetting49 = getSetting(49, arr);
        remoteSetting50 = getSetting(50, arr);
        remoteSetting51 = getSetting(51, arr);
        remoteSetting52 = getSetting(52, arr);
        remoteSetting53 = getSetting(53, arr);
        remoteSetting54 = getSetting(54, arr);
        remoteSetting55 = getSetting(55, arr);
        remoteSetting56 = getSetting(56, arr);
        remoteSetting57 = getSetting(57, arr);
        remoteSetting58 = getSetting(58, arr);
        remoteSetting59 = getSetting(59, arr);
        remoteSetting60 = getSetting(60, arr);
        remoteSetting61 = getSetting(61, arr);
        remoteSetting62 = getSetting(62, arr);
        remoteSetting63 = getSetting(63, arr);
        remoteSetting64 = getSetting(64, arr);
        remoteSetting65 = getSetting(65, arr);
        remoteSetting66 = getSetting(66, arr);
        remoteSetting67 = getSetting(67, arr);
        remoteSetting68 = getSetting(68, arr);
        remoteSetting69 = getSetting(69, arr);
        remoteSetting70 = getSetting(70, arr);
        remoteSetting71 = getSetting(71, arr);
        remoteSetting72 = getSetting(72, arr);
        remoteSetting73 = getSetting(73, arr);
        remoteSetting74 = getSetting(74, arr);
        remoteSetting75 = getSetting(75, arr);
        remoteSetting76 = getSetting(76, arr);
    }

    /** 安全获取数组指定索引的字符串，越界或为 null 时返回空串 */
    public static String getSetting(int index, String[] arr) {
        // getOrNull returns null for an index outside 0 to arr.length-1. So index 76 with a
        // 10-element array gives the empty string, and a null element also becomes empty.
        String result = (String) ArraysKt.getOrNull(arr, index);
        return result != null ? result : "";
    }
}
