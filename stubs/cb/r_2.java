package cb;

/** Stand-in for an internal of Play Core (in-app updates) that a copied branch calls: the update service client. */
public class r_2 {
}
