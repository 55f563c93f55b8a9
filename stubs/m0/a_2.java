package m0;

/** Stand-in for an internal of a copied library that a copied branch calls: a posted task. Does nothing. */
public class a_2 implements Runnable {
    @Override
    public void run() {
    }
}
