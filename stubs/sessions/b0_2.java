package sessions;

import kotlin.Lazy;

/** Stand-in for an internal of Firebase Sessions (a holder of a lazily made value) that a copied branch reads. */
public class b0_2 {
    public Lazy e;
}
