package androidx.fragment.app;

/**
 * Stand-in for a merged-lambda class (kind switch) that copied app code names
 * (app.analytics2.SessionManager, app.analytics2.DeferredAction): runs its target when the target
 * is a Runnable, else does nothing.
 */
public class g0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
