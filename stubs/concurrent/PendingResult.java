package concurrent;

/**
 * Stand-in for a pending-result future of a library (its real name is lost in the copy) that the
 * copied media-session branches of app.bridge.SwitchRunnable read once it is done.
 */
public class PendingResult {
    public Object value;
    public Throwable failure;
    public boolean cancelled;
}
