/*
 * Holds unrelated static helpers: string and hex formatting checks, span replacement, integer
 * clamping, and building a tag collection from metadata. The static instance field holds the
 * single shared component that UpdateManagerFactory builds while holding this class's lock.
 */
package app.core;

import android.text.SpannableStringBuilder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

public class MetadataUtils {
    public static ArrayList cache;
    public static cb.w_2 instance;

    /**
     * Throws IllegalArgumentException with the index and the character found when str has no '-'
     * at index. An index outside str makes charAt throw StringIndexOutOfBoundsException instead.
     */
    public static final void checkHyphenAt(int index, String str) {
        if (str.charAt(index) != '-') {
            StringBuilder message = android.support.v4.media.a_2.h(index, "Expected '-' (hyphen) at index ", ", but was '");
            message.append(str.charAt(index));
            message.append('\'');
            throw new IllegalArgumentException(message.toString().toString());
        }
    }

    // Writes the low bytes of value as hex digit pairs, filling array backwards from the end.
    public static final void entries(long value, byte[] array, int offset, int startIndex) {
        // Writing starts at the end of the region, since startIndex bytes need startIndex*2
        // characters. For offset 4 and startIndex 2, i starts at 8 and the loop fills indices 4 to
        // 7, with the lowest byte of value placed last.
        int i = startIndex * 2;
        i += offset;
        for (int i2 = 0; i2 < startIndex; i2++) {
            // The looked-up int carries the first character in bits 8 to 15 and the second in its
            // low byte, as the two stores below read it.
            int hexPair = kotlin.text.c_2.a[(int) (255 & value)];
            i -= 2;
            array[i + 1] = (byte) hexPair;
            array[i] = (byte) (hexPair >> 8);
            value >>= 8;
        }
    }

    /**
     * First removes every span of the same class that covers exactly start to end with flags 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE). It then adds obj with those flags, so repeated calls
     * replace a span instead of stacking duplicates.
     */
    public static void setSpanExclusive(SpannableStringBuilder sb, Object obj, int start, int end) {
        for (Object span : sb.getSpans(start, end, obj.getClass())) {
            if (sb.getSpanStart(span) == start && sb.getSpanEnd(span) == end && sb.getSpanFlags(span) == 33) {
                sb.removeSpan(span);
            }
        }
        sb.setSpan(obj, start, end, 33);
    }

    public static int clamp(int i, int i2, int i3) {
        // Returns i2 when i is below it, i3 when i is above it, and i otherwise; for example,
        // clamp(15, 0, 10) gives 10. If i2 is greater than i3, any i below i2 still gives i2.
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * For every value of lm.f_2, the tag field is fetched from metadataEntry by that value's key.
     * If it is not found there, it is fetched from a nested object read from the entry. Each item
     * in a found field is wrapped and added to one collection, which is returned even when empty.
     */
    public static gn.c_2 readMetadataTags(lm.b_2 metadataEntry) {
        gn.c_2 metadataTags = new gn.c_2(true);
        for (int i = 0; i < lm.f_2.values().length; i++) {
            lm.f_2 genericKey = lm.f_2.values()[i];
            lm.o_2 tagField = (lm.o_2) metadataEntry.b(genericKey.n, lm.o_2.class);
            if (tagField == null) {
                tagField = (lm.o_2) ((lm.a_2) metadataEntry.b(lm.l_2.l, lm.a_2.class)).b(genericKey.n, lm.o_2.class);
            }
            if (tagField != null) {
                Iterator it = ((ArrayList<lm.p_2>) tagField.d()).iterator();
                while (it.hasNext()) {
                    lm.p_2 tagInfo = (lm.p_2) it.next();
                    gn.f_2 tagWrapper;
                    // Items whose type value is 1 get a wrapper chosen by their description (cover
                    // art, banner image or generic), and all other items get gn.g_2.
                    if (tagInfo.v == 1) {
                        if (tagInfo.x.equals(gn.b_2.COVER_ART.n)) {
                            tagWrapper = new gn.e_2(tagInfo);
                            String toMatch = tagInfo.x;
                            String str = gn.b_2.COVER_ART.n;
                            if (!toMatch.equals(str)) {
                                throw new IllegalArgumentException("Descriptor description must be WM/Picture");
                            }
                            if (tagInfo.v != 1) {
                                throw new IllegalArgumentException("Descriptor type must be binary");
                            }
                            // An UnsupportedEncodingException from the cover-art wrapper is
                            // rethrown as an unchecked RuntimeException.
                            try {
                                ((gn.e_2) tagWrapper).e();
                            } catch (UnsupportedEncodingException e) {
                                throw new RuntimeException(e);
                            }
                        } else if (tagInfo.x.equals(gn.b_2.BANNER_IMAGE.n)) {
                            tagWrapper = new gn.d_2(tagInfo);
                        } else {
                            tagWrapper = new gn.f_2(tagInfo);
                        }
                    } else {
                        tagWrapper = new gn.g_2(tagInfo);
                        if (tagInfo.v == 1) {
                            throw new IllegalArgumentException("Cannot interpret binary as string.");
                        }
                    }
                    metadataTags.b(tagWrapper);
                }
            }
        }
        return metadataTags;
    }
}
