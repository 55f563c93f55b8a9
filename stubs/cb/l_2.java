package cb;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: the module holding the client's context source. */
public class l_2 {
    public Object u;
}
