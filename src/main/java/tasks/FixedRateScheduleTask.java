/*
 * Defers scheduling a repeating Runnable at a fixed rate until a scheduler context is supplied.
 * Each tick of scheduleAtFixedRate runs a type-0 DeferredRunnable, which forwards the task to the
 * scheduler's dispatcher wrapped in a MultiActionRunnable that reports exceptions to the context.
 */
package tasks;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FixedRateScheduleTask implements TaskScheduler.ScheduleAction {
    public final SchedulerImpl scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public FixedRateScheduleTask(SchedulerImpl scheduler, Runnable task, long initialDelay, long period, TimeUnit unit) {
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaskScheduler.Context context) {
        SchedulerImpl schedulerImpl = this.scheduler;
        schedulerImpl.getClass();
        // The task and context parameters end up in fields arg3 and arg2, which is where case 0
        // reads them.
        DeferredRunnable callableTask = new DeferredRunnable(schedulerImpl, this.task, context, 0);
        long period = this.period;
        TimeUnit unit = this.unit;
        return schedulerImpl.executor.scheduleAtFixedRate(callableTask, this.initialDelay, period, unit);
    }
}
