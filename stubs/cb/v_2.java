package cb;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: the update options (a = update type, b = allow asset pack deletion). */
public class v_2 {
    public int a;
    public boolean b;
}
