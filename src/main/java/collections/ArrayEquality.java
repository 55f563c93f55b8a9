/*
 * Compares two object arrays element by element, descending into nested arrays. Both constructors
 * pass 0 to RangeChecks, and the int constructor ignores its argument.
 */
package collections;

import java.util.Arrays;

import core.UnsignedByteArray;
import core.UnsignedIntArray;
import core.UnsignedLongArray;
import core.UnsignedShortArray;

public class ArrayEquality extends RangeChecks {

    public ArrayEquality() {
        super(0);
    }

    public static <T> boolean deepEquals(final T[] array, final T[] array2) {
        // The same reference, including two nulls, is equal; a single null array fails at length
        // with NullPointerException.
        if (array == array2) {
            return true;
        }
        if (array.length != array2.length) {
            return false;
        }
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            final T t = array[i];
            final T t2 = array2[i];
            // Identical elements, including two nulls, are skipped without further checks.
            if (t != t2) {
                if (t == null || t2 == null) {
                    return false;
                }
                // Nested Object arrays recurse, and primitive arrays of one kind compare by
                // content through Arrays.equals, so new int[]{1,2} equals another new int[]{1,2}.
                // For float and double that means NaN equals NaN while 0.0 and -0.0 differ.
                if (t instanceof Object[] && t2 instanceof Object[]) {
                    if (!deepEquals((Object[]) t, (Object[]) t2)) {
                        return false;
                    }
                } else if (t instanceof byte[] && t2 instanceof byte[]) {
                    if (!Arrays.equals((byte[]) t, (byte[]) t2)) {
                        return false;
                    }
                } else if (t instanceof short[] && t2 instanceof short[]) {
                    if (!Arrays.equals((short[]) t, (short[]) t2)) {
                        return false;
                    }
                } else if (t instanceof int[] && t2 instanceof int[]) {
                    if (!Arrays.equals((int[]) t, (int[]) t2)) {
                        return false;
                    }
                } else if (t instanceof long[] && t2 instanceof long[]) {
                    if (!Arrays.equals((long[]) t, (long[]) t2)) {
                        return false;
                    }
                } else if (t instanceof float[] && t2 instanceof float[]) {
                    if (!Arrays.equals((float[]) t, (float[]) t2)) {
                        return false;
                    }
                } else if (t instanceof double[] && t2 instanceof double[]) {
                    if (!Arrays.equals((double[]) t, (double[]) t2)) {
                        return false;
                    }
                } else if (t instanceof char[] && t2 instanceof char[]) {
                    if (!Arrays.equals((char[]) t, (char[]) t2)) {
                        return false;
                    }
                } else if (t instanceof boolean[] && t2 instanceof boolean[]) {
                    if (!Arrays.equals((boolean[]) t, (boolean[]) t2)) {
                        return false;
                    }
                } else if (t instanceof UnsignedByteArray && t2 instanceof UnsignedByteArray) {
                    // Unsigned wrappers compare by their storage arrays, so two wrappers with
                    // equal contents match.
                    if (!Arrays.equals(((UnsignedByteArray) t).storage, ((UnsignedByteArray) t2).storage)) {
                        return false;
                    }
                } else if (t instanceof UnsignedShortArray && t2 instanceof UnsignedShortArray) {
                    if (!Arrays.equals(((UnsignedShortArray) t).storage, ((UnsignedShortArray) t2).storage)) {
                        return false;
                    }
                } else if (t instanceof UnsignedIntArray && t2 instanceof UnsignedIntArray) {
                    if (!Arrays.equals(((UnsignedIntArray) t).storage, ((UnsignedIntArray) t2).storage)) {
                        return false;
                    }
                } else if (t instanceof UnsignedLongArray && t2 instanceof UnsignedLongArray) {
                    if (!Arrays.equals(((UnsignedLongArray) t).storage, ((UnsignedLongArray) t2).storage)) {
                        return false;
                    }
                } else if (!t.equals(t2)) {
                    // Also reached for mismatched kinds such as int[] against long[]: arrays use
                    // identity equals, so these count as unequal.
                    return false;
                }
            }
        }
        return true;
    }

    public ArrayEquality(int i) {
        super(0);
    }
}
