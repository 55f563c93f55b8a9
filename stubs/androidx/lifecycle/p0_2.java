package androidx.lifecycle;

/**
 * Stand-in for an internal of the lifecycle library that a copied branch calls: a runnable choosing
 * its action by kind (ads.delegate.Native4AdListener posts kind 10 after the native ad is shown).
 * The stand-in keeps its target and kind and does nothing when run.
 */
public class p0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
