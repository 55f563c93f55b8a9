package kk;

/**
 * Stand-in for a Kotlin reflection internal (the stdlib's type reference; its real name is lost in
 * the copy) that a copied branch of app.actions.SwitchLambda renders as text.
 */
public class d0_2 {
    /** The companion the copied branch reads. */
    public static final Object d = new Object();

    /** The type as it is written in source. */
    public String d(boolean convertPrimitiveToWrapper) {
        return toString();
    }
}
