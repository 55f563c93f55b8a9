package sessions;

/** Stand-in for an internal of Firebase sessions (a data store owner) that a copied branch calls: a holds its context. */
public final class b0_2 {
    public final Object a;

    public b0_2(Object context) {
        this.a = context;
    }
}
