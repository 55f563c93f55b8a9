package il;

/**
 * Stand-in for an internal of kotlinx.serialization (the serial kinds) that a copied branch calls:
 * d_2.a stands for the object kind, a_2.a for the class kind.
 */
public abstract class l_2 {
    public static final class d_2 extends l_2 {
        public static final l_2 a = new d_2();
    }

    public static final class a_2 extends l_2 {
        public static final l_2 a = new a_2();
    }
}
