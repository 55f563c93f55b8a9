package sessions;

/** Stand-in for an internal of Firebase sessions that a copied branch calls; it hands back what it is given. */
public final class d0_2 {
    private d0_2() {
    }

    public static Object b(Object context) {
        return context;
    }
}
