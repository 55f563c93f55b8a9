/*
 * Runnable that resets the manager's retry counter and then, unless a flush is running, calls
 * schedule with the stored delay and code.
 */
package events;

public final class DelayedStartTask implements Runnable {
    public final EventManager manager;
    public final int delay;
    public final int deactivated;

    public DelayedStartTask(EventManager manager, int delay, int deactivated) {
        this.manager = manager;
        this.delay = delay;
        this.deactivated = deactivated;
    }

    @Override
    public final void run() {
        manager.retryCount = 0;
        // The retry counter is cleared even when this early return skips scheduling.
        if (manager.flushing.get()) {
            return;
        }
        manager.schedule(delay, deactivated, -1);
    }
}
