package app.tasks2;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import tasks.DirectExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Returns a Task that wraps two Tasks, completing when either of the inner Tasks complete.
 *
 * <p>Note: Cancellation will only occur on tasks if both tasks are cancelled; cancelling the
 * returned Task will not cancel the provided Tasks.
 */
public final class TaskRace {
  /**
   * All races run their continuations on this one shared executor.
   */
  public static final DirectExecutor directExecutor = DirectExecutor.INSTANCE;

  public static <T> Task<T> race(Task<T> task1, Task<T> task2) {
    CancellationTokenSource tokenSource = new CancellationTokenSource();
    // Tying the source to the token lets cancel() on the token cancel the returned task.
    TaskCompletionSource<T> completionSource =
            new TaskCompletionSource<>(tokenSource.getToken());

    // Shared by both continuations; the first cancellation only sets it, and the second cancels
    // the result.
    final AtomicBoolean cancelledFlag = new AtomicBoolean(false);
    final TaskRaceContinuation continuation =
            new TaskRaceContinuation(completionSource, cancelledFlag, tokenSource);

    // The same continuation instance on both tasks makes them compete for one completion source.
    task1.continueWithTask(directExecutor, continuation);
    task2.continueWithTask(directExecutor, continuation);
    return completionSource.getTask();
  }
}
