package s3;

/** Stand-in for an internal of media3-session that a copied branch names (its controller record type e_2). */
public class t2_2 {
    public static class e_2 {
    }
}
