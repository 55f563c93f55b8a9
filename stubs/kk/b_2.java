package kk;

/** Stand-in for an internal of kotlinx.serialization (an array-backed holder) that a copied branch builds. */
public final class b_2 {
    public final Object[] a;

    public b_2(Object[] values) {
        this.a = values;
    }
}
