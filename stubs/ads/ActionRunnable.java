package ads;

/**
 * Stand-in for an internal of the TradPlus SDK that a copied branch posts (ads.TaskRunnable kind 10
 * posts kind 8 on its InnerActivity once the blurred frame is ready): a runnable choosing its action
 * by kind. The stand-in keeps its target and kind and does nothing when run.
 */
public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
