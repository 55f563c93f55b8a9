/*
 * Builds the fixed list of fifteen equalizer presets and marks as selected the one whose id
 * matches the selected mode stored in SongCache. On SDK 28 and later each preset carries ten band
 * levels; below that each carries five. EqualizerController writes one band per array entry and
 * switches backends at the same SDK level, so the ten-level presets go to BandLevelController and
 * the five-level ones go to the platform Equalizer. Both lists hold ids 1 to 15 in order, with the
 * same tag string and resource numbers for each id. A stored selection therefore names the same
 * preset on either path, and a preset's list position is its id minus one.
 */
package app.equalizer.engine;

import kotlin.collections.CollectionsKt;
import android.os.Build;

import equalizer.EqualizerMode;
import app.util.SongCache;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class PresetFactory {
    /**
     * Builds one EqualizerMode from the given fields. Its selected flag is true only when
     * equalizerMode is non-null, has id i and is itself marked selected; createPresets spells out
     * the same test inline for each preset. Example: a stored mode with id 4 and isSelect true
     * gives true for i = 4, while i = 5, or isSelect false, gives false.
     */
    public static EqualizerMode createPreset(int i, int i2, int i3, EqualizerMode equalizerMode, Integer[] numArr, String str, int i4) {
        boolean z;
        EqualizerMode equalizerMode5;
        // Both ids are widened to long before the comparison, which gives the same result as
        // comparing the ints.
        if (equalizerMode != null && ((long) equalizerMode.id) == ((long) i) && equalizerMode.isSelect) {
            z = true;
        } else {
            z = false;
        }
        // Arguments pass through in constructor order: id, two resource numbers, the selected
        // flag, the levels, the tag string and a final resource number.
        equalizerMode5 = new EqualizerMode(i, i2, i3, z, numArr, str, i4);
        return equalizerMode5;
    }

    /**
     * Returns a fresh ArrayList on each call, so callers may edit or reorder it without affecting
     * later results. The stored selection is read once, up front, so all fifteen flags reflect the
     * same value. At most one preset can be flagged, because the fifteen ids are distinct.
     */
    @NotNull
    public static ArrayList<EqualizerMode> createPresets() {
        int i;
        ArrayList f;
        SongCache.INSTANCE.getClass();
        EqualizerMode equalizerMode;
        // A null stored mode leaves every preset unselected, since each flag test starts with a
        // null check.
        equalizerMode = (EqualizerMode) SongCache.getCurrentEqualizer();
        // SDK 28 is the same cut EqualizerController uses to choose its backend. i works only as a
        // yes/no flag for that cut.
        if (Build.VERSION.SDK_INT >= 28) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            EqualizerMode t2;
            // From here to the end of this branch, every preset has ten levels, one per band from
            // band 0 upward. Every value in this list lies between -5 and 6.
            t2 = new EqualizerMode(1, 2131952058, 2131952059, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 1) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(5)}, "WSR", 2131755050);
            EqualizerMode t3;
            t3 = new EqualizerMode(2, 2131952060, 2131952061, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 2) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(4)}, "HTR", 2131755041);
            EqualizerMode t4;
            t4 = new EqualizerMode(3, 2131952014, 2131952015, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 3) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(4)}, "CTH", 2131755038);
            EqualizerMode t5;
            // Levels fall steadily from 5 on band 0 to -4 on band 9. Id 10 below has the opposite
            // slope, rising from -2 to 5 before ending at 4.
            t5 = new EqualizerMode(4, 2131952054, 2131952055, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 4) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(-1), Integer.valueOf(-2), Integer.valueOf(-3), Integer.valueOf(-3), Integer.valueOf(-4)}, "SBH", 2131755046);
            EqualizerMode t6;
            t6 = new EqualizerMode(5, 2131952032, 2131952033, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 5) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-2), Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(-1)}, "SID", 2131755048);
            EqualizerMode t7;
            t7 = new EqualizerMode(6, 2131952040, 2131952041, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 6) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(3), Integer.valueOf(0), Integer.valueOf(-2), Integer.valueOf(-2), Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(4)}, "NDR", 2131755044);
            EqualizerMode t8;
            // Id 7 is negative at both ends (-3 and -4) and reaches only 1 in the middle bands.
            // Its five-level twin keeps that shape as -5, -2, 2, 1, -3.
            t8 = new EqualizerMode(7, 2131952022, 2131952023, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 7) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-3), Integer.valueOf(-3), Integer.valueOf(-2), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(-2), Integer.valueOf(-3), Integer.valueOf(-4)}, "FCM", 2131755040);
            EqualizerMode t9;
            t9 = new EqualizerMode(8, 2131952050, 2131952051, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 8) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(4)}, "SHE", 2131755047);
            EqualizerMode t10;
            t10 = new EqualizerMode(9, 2131952036, 2131952037, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 9) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-4), Integer.valueOf(-2), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(-2), Integer.valueOf(-4), Integer.valueOf(-5), Integer.valueOf(-5)}, "LFF", 2131755042);
            EqualizerMode t11;
            // Rises by one step per band from -2 on band 0 to 5 on bands 7 and 8, then drops to 4
            // on band 9.
            t11 = new EqualizerMode(10, 2131952004, 2131952005, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 10) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-2), Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(5), Integer.valueOf(4)}, "AOS", 2131755036);
            EqualizerMode t12;
            t12 = new EqualizerMode(11, 2131952038, 2131952039, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 11) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(4), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(-2), Integer.valueOf(-3), Integer.valueOf(-4), Integer.valueOf(-4)}, "MVP", 2131755043);
            EqualizerMode t13;
            t13 = new EqualizerMode(12, 2131952018, 2131952019, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 12) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-4), Integer.valueOf(-3), Integer.valueOf(-2), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(5), Integer.valueOf(3)}, "DFM", 2131755039);
            EqualizerMode t14;
            t14 = new EqualizerMode(13, 2131952047, 2131952048, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 13) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(3), Integer.valueOf(3), Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(0)}, "RKP", 2131755045);
            EqualizerMode t15;
            t15 = new EqualizerMode(14, 2131952056, 2131952057, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 14) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(2)}, "SUM", 2131755049);
            EqualizerMode t16;
            // Id 15 dips to -5 at both ends and peaks at 3 on band 5. Its five-level twin keeps
            // the same dip-and-peak pattern in compressed form: -2, 0, 3, 1, -1.
            t16 = new EqualizerMode(15, 2131952010, 2131952011, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 15) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-5), Integer.valueOf(-4), Integer.valueOf(-3), Integer.valueOf(-2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(-2), Integer.valueOf(-4), Integer.valueOf(-5)}, "BRH", 2131755037);
            // Array order is id order, so index 0 holds id 1 and index 14 holds id 15. The UI can
            // rely on position matching id minus one.
            EqualizerMode[] equalizerModes = {t2, t3, t4, t5, t6, t7, t8, t9, t10, t11, t12, t13, t14, t15, t16};
            return CollectionsKt.arrayListOf(equalizerModes);
        }
        EqualizerMode t17;
        // From here on, presets have five levels for the platform Equalizer, which
        // EqualizerController multiplies by 100. This preset's 5 on band 4 reaches the effect as
        // 500, and the list's extremes of -5 and 6 become -500 and 600.
        t17 = new EqualizerMode(1, 2131952058, 2131952059, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 1) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(5)}, "WSR", 2131755050);
        EqualizerMode t18;
        t18 = new EqualizerMode(2, 2131952060, 2131952061, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 2) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(5), Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(4)}, "HTR", 2131755041);
        EqualizerMode t19;
        t19 = new EqualizerMode(3, 2131952014, 2131952015, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 3) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}, "CTH", 2131755038);
        EqualizerMode t20;
        // Same id, tag and resource numbers as id 4 in the ten-level list. Here too the levels
        // fall from the first band (6) to the last (-4).
        t20 = new EqualizerMode(4, 2131952054, 2131952055, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 4) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(6), Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(-2), Integer.valueOf(-4)}, "SBH", 2131755046);
        EqualizerMode t21;
        t21 = new EqualizerMode(5, 2131952032, 2131952033, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 5) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-3), Integer.valueOf(-1), Integer.valueOf(1), Integer.valueOf(1), Integer.valueOf(-2)}, "SID", 2131755048);
        EqualizerMode t22;
        t22 = new EqualizerMode(6, 2131952040, 2131952041, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 6) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(4), Integer.valueOf(2), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(1)}, "NDR", 2131755044);
        EqualizerMode t23;
        t23 = new EqualizerMode(7, 2131952022, 2131952023, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 7) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-5), Integer.valueOf(-2), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(-3)}, "FCM", 2131755040);
        EqualizerMode t24;
        t24 = new EqualizerMode(8, 2131952050, 2131952051, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 8) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(4)}, "SHE", 2131755047);
        EqualizerMode t25;
        t25 = new EqualizerMode(9, 2131952036, 2131952037, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 9) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-3), Integer.valueOf(-2), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(-1)}, "LFF", 2131755042);
        EqualizerMode t26;
        t26 = new EqualizerMode(10, 2131952004, 2131952005, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 10) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(5)}, "AOS", 2131755036);
        EqualizerMode t27;
        t27 = new EqualizerMode(11, 2131952038, 2131952039, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 11) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(4), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(-1)}, "MVP", 2131755043);
        EqualizerMode t28;
        t28 = new EqualizerMode(12, 2131952018, 2131952019, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 12) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-1), Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(6)}, "DFM", 2131755039);
        EqualizerMode t29;
        t29 = new EqualizerMode(13, 2131952047, 2131952048, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 13) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(6), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(4)}, "RKP", 2131755045);
        EqualizerMode t30;
        t30 = new EqualizerMode(14, 2131952056, 2131952057, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 14) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(2)}, "SUM", 2131755049);
        EqualizerMode t31;
        t31 = new EqualizerMode(15, 2131952010, 2131952011, (boolean) (equalizerMode != null && ((long) equalizerMode.id) == ((long) 15) && equalizerMode.isSelect), new Integer[]{Integer.valueOf(-2), Integer.valueOf(0), Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(-1)}, "BRH", 2131755037);
        // Same id order as the ten-level array, so positions mean the same thing on both SDK
        // paths.
        EqualizerMode[] equalizerModes = {t17, t18, t19, t20, t21, t22, t23, t24, t25, t26, t27, t28, t29, t30, t31};
        f = CollectionsKt.arrayListOf(equalizerModes);
        return (java.util.ArrayList) f;
    }
}
