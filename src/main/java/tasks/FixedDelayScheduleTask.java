/*
 * Defers scheduling a repeating Runnable until a scheduler context is supplied. The schedule
 * method wraps the task with the scheduler and the context in a FixedDelayTask and passes it to
 * scheduleWithFixedDelay. The first run starts after initialDelay, and each later run starts the
 * stored delay after the previous one finishes.
 */
package tasks;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedDelayScheduleTask implements TaskScheduler.ScheduleAction {
    public final SchedulerImpl scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long delay;
    public final TimeUnit unit;

    public FixedDelayScheduleTask(SchedulerImpl scheduler, Runnable task, long initialDelay, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaskScheduler.Context context) {
        SchedulerImpl schedulerImpl = this.scheduler;
        // A null scheduler throws NullPointerException here.
        schedulerImpl.getClass();
        FixedDelayTask callableTask = new FixedDelayTask(schedulerImpl, this.task, context, 0);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        return schedulerImpl.executor.scheduleWithFixedDelay(callableTask, this.initialDelay, delay, unit);
    }
}
