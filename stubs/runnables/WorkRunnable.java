package runnables;

/**
 * Stand-in for an internal of WorkManager that a copied branch runs (app.ads5.AdSdkInitializer,
 * kind 1: cancel all work). No work is scheduled through the stand-ins, so there is nothing to cancel.
 */
public class WorkRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public WorkRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
