package sessions;

/** Stand-in for an internal of Firebase Sessions (its session-data component) that a copied branch calls. */
public class f0_2 {
}
