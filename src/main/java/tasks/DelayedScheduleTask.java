/*
 * Defers scheduling a one-shot Runnable until a scheduler context is supplied. The schedule method
 * wraps the task with the scheduler and the context in a CrashRecordTask and hands it to the
 * scheduler's executor, which runs it once after the stored delay.
 */
package tasks;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedScheduleTask implements TaskScheduler.ScheduleAction {
    public final SchedulerImpl scheduler;
    public final Runnable task;
    public final long delay;
    public final TimeUnit unit;

    public DelayedScheduleTask(SchedulerImpl scheduler, Runnable task, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaskScheduler.Context context) {
        SchedulerImpl schedulerImpl = this.scheduler;
        // Throws NullPointerException at once if the scheduler is null.
        schedulerImpl.getClass();
        CrashRecordTask callableTask = new CrashRecordTask(schedulerImpl, this.task, context, 0);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        return schedulerImpl.executor.schedule(callableTask, delay, unit);
    }
}
