package mediautil;

/** Stand-in for an internal constant holder that a copied branch reads. */
public final class AdConstants {
    public static final int LEVEL = 0;

    private AdConstants() {
    }
}
