package db;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: a tagged logger. */
public class n_2 {
    public final String tag;

    public n_2(String tag) {
        this.tag = tag;
    }
}
