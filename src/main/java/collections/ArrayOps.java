/*
 * Bounded array copy helpers and a fill, layered on ArrayEquality; the int constructor ignores its
 * argument.
 */
package collections;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.internal.Symbol;

public class ArrayOps extends ArrayEquality {

    public ArrayOps() {
        super(0);
    }

    @NotNull
    public static final void copyInts(
            final int n,
            final int n2,
            final int n3,
            @NotNull final int[] array,
            @NotNull final int[] array2) {
        // Copies array[n2, n3) into array2 starting at n, so n=1, n2=2, n3=5 moves three ints; n3
        // below n2 gives System.arraycopy a negative length and throws.
        System.arraycopy(array, n2, array2, n, n3 - n2);
    }

    @NotNull
    public static final void copyObjects(
            @NotNull final Object[] array,
            final int n,
            @NotNull final Object[] array2,
            final int n2,
            final int n3) {
        // Same rule for object arrays: array[n2, n3) goes to array2 starting at n.
        System.arraycopy(array, n2, array2, n, n3 - n2);
    }

    public static void copyBytes(
            final byte[] array,
            final byte[] array2,
            final int n,
            final int n2) {
        // Copies array[n, n2) to the start of array2.
        System.arraycopy(array, n, array2, 0, n2 - n);
    }

    // bit 4 of the mask resets the start index, bit 8 copies up to the end of the source
    public static final void copyObjectsMasked(
            final Object[] array,
            final int n,
            final Object[] array2,
            final int n2,
            final int n3) {
        final int n4 = n3 & 0x4;
        final int n5 = 0;
        int n6;
        // With n=2 and n2=5: mask 0 copies source[2,5), mask 4 copies source[0,5), and mask 8 with
        // a ten-slot source copies source[2,10); the target always starts at 0.
        if (n4 != 0) {
            n6=n5;
        } else {
            n6=n;
        }
        int n7;
        if ((n3 & 0x8) != 0x0) {
            n7=array.length;
        } else {
            n7=n2;
        }
        System.arraycopy(array, n6, array2, n5, (n7-n6));
    }

    public static void fill(final Object[] array, final Symbol placeholder) {
        Arrays.fill(array, 0, array.length, placeholder);
    }

    public ArrayOps(int i) {
        super(0);
    }
}
