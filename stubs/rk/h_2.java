package rk;

/**
 * Stand-in for an obfuscated library internal (an entry whose b() gives its value) that a copied
 * branch calls; no served package offers it. It holds its value.
 */
public class h_2 {
    public Object value;

    public Object b() {
        return value;
    }
}
