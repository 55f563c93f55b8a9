package cb;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: the update-options builder (a = update type, b = allow asset pack deletion, c = bits of the values set). */
public class u_2 {
    public int a;
    public boolean b;
    public byte c;
}
