/*
 * Completes one send attempt for a batch and decides whether to schedule another. On success it
 * clears the pending batch, deletes the batch's rows and notifies the manager. On failure it
 * counts a retry.
 */
package events;

import app.analytics2.EventBatch;
import app.analytics2.RandomHolder;

public final class FlushTask implements Runnable {
    public final EventManager manager;
    public final boolean success;
    public final EventBatch batch;

    public FlushTask(EventManager manager, boolean success, EventBatch batch) {
        this.manager = manager;
        this.success = success;
        this.batch = batch;
    }

    @Override
    public final void run() {
        boolean shouldSchedule = false;
        EventManager eventManager = manager;
        boolean success = this.success;
        EventBatch batch = this.batch;
        try {
            if (success) {
                try {
                    eventManager.pendingBatch = null;
                    eventManager.schedulerHolder.scheduler.deleteEvents(batch.events);
                    eventManager.onBatchFlushed(batch);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            // The flag is cleared in finally, so a throwing delete cannot leave flushing set and
            // stop DelayedStartTask from scheduling.
            eventManager.flushing.set(false);
        }
        if (success) {
            EventBatch pending = manager.pendingBatch;
            int remaining = pending == null ? 0 : pending.events.size();
            shouldSchedule = remaining > 0 || manager.schedulerHolder.scheduler.count2() > 0;
        } else {
            int retryCount = manager.retryCount;
            // After five consecutive failures no retry is scheduled until something resets the
            // counter, as DelayedStartTask does.
            if (retryCount >= 5) return;
            manager.retryCount = retryCount + 1;
            shouldSchedule = true;
        }
        if (shouldSchedule) {
            int nextCode = success ? -105 : -106;
            // The delay is uniform in 1000 to 4999 ms; the code is -105 after success and -106
            // after failure.
            manager.schedule(RandomHolder.random.nextInt(4000) + 1000, nextCode, -1);
        }
    }
}
