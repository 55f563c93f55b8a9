package sessions;

/** Stand-in for an internal of Firebase Sessions (a value record) that a copied branch reads. */
public class c0_2 {
    public Object a;
}
