/*
 * Defers scheduling a Callable until a scheduler context is supplied. The schedule method wraps
 * the callable, the scheduler and that context in a CallableTask, submits it once to the
 * scheduler's executor after the stored delay and unit, and returns the executor's
 * ScheduledFuture.
 */
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CallableScheduleTask implements TaskScheduler.ScheduleAction {
    public final SchedulerImpl scheduler;
    public final Callable callable;
    public final long delay;
    public final TimeUnit unit;

    public CallableScheduleTask(SchedulerImpl scheduler, Callable callable, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.callable = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture schedule(TaskScheduler.Context context) {
        SchedulerImpl schedulerImpl = this.scheduler;
        // Throws NullPointerException at once if no scheduler was given.
        schedulerImpl.getClass();
        CallableTask callableTask = new CallableTask(schedulerImpl, this.callable, context, 0);
        long delay = this.delay;
        TimeUnit unit = this.unit;
        return schedulerImpl.executor.schedule(callableTask, delay, unit);
    }
}
