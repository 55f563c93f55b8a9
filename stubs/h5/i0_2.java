package h5;

/** Stand-in for an internal of WorkManager (a database callable) that a copied branch calls. */
public class i0_2 {
    public Object call() {
        return null;
    }
}
