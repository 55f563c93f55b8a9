package app.tasks2;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Continuation to manage when the returned task is completed.
 */
public final class TaskRaceContinuation implements Continuation {

  /** TaskCompletionSource that is completed by the first task to succeed or fail */
  public final Object completionSource;
  // Flag used in Continuation#then to determine if this is the last task to be cancelled.
  public final Object cancelledFlag;
  /**
   * Cancelling this cancels the token the completion source was built with, which cancels the
   * returned task.
   */
  public final Object tokenSource;

  /**
   * All three arguments must be shared with the other raced task's continuation for the race to
   * work.
   */
  public TaskRaceContinuation(
          Object completionSource,
          Object cancelledFlag,
          Object tokenSource) {
    this.completionSource = completionSource;
    this.cancelledFlag = cancelledFlag;
    this.tokenSource = tokenSource;
  }

  /**
   * Runs once per raced task; both share this instance, so the first trySet wins and later ones
   * are ignored.
   */
  @Override
  public Object then(Task task) {
    // Fields are typed Object, so each use casts; other types fail with ClassCastException here.
    TaskCompletionSource source = (TaskCompletionSource) completionSource;
    if (task.isSuccessful()) {
      source.trySetResult(task.getResult());
    } else if (task.getException() != null) {
      // A failed task passes its exception on; the caller decides what to do with it.
      source.trySetException(task.getException());
    } else {
      // If neither success nor failure, it's cancelled. Only if both are cancelled should the
      // outer task be cancelled, not just the cancellation of one Task
      if (((AtomicBoolean) cancelledFlag).getAndSet(true)) {
        ((CancellationTokenSource) tokenSource).cancel();
      }
    }
    // Return a Task that has already succeeded - the Task is more for notification of completion
    // than to hold a brand new value.
    return Tasks.forResult(null);
  }
}
