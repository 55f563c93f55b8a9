/*
 * Holds per-session logging state: a prioritized LogBuffer, a standard LogBuffer, a store of
 * rollout assignments, a file store and a background dispatcher. Log entries are added to the
 * prioritized buffer under its lock. Each buffer has at most one flush task queued on the
 * dispatcher's executor at a time.
 */
package analytics.event;

import kotlinx.coroutines.CoroutineDispatcher;
import androidx.annotation.NonNull;

import ads.ActivityTask;
import storage.FileStorage;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class RolloutsStateManager {

  @NonNull public final LogBuffer priorityBuffer;
  @NonNull public final LogBuffer standardBuffer;
  @NonNull public final RolloutAssignmentStore rolloutAssignments;
  @NonNull public final RolloutFileStore fileStore;
  @NonNull public final CoroutineDispatcher dispatcher;
  @NonNull public final AtomicMarkableReference<String> pendingUserId;
  @NonNull public String sessionId;

  public RolloutsStateManager(
      @NonNull String sessionId, @NonNull FileStorage fileStorage, @NonNull CoroutineDispatcher backgroundExecutor) {

    this.priorityBuffer = new LogBuffer(true);
    this.standardBuffer = new LogBuffer(false);
    this.rolloutAssignments = new RolloutAssignmentStore();
    // Starts with no user id and with the mark cleared.
    this.pendingUserId = new AtomicMarkableReference<>(null, false);

    this.sessionId = sessionId;
    this.fileStore = new RolloutFileStore(fileStorage);
    this.dispatcher = backgroundExecutor;
  }

  public final void enqueueLogEntry(@NonNull String jsonString) {
    LogBuffer buffer = priorityBuffer;
    synchronized (buffer) {
      // If addEntry returns false, the method ends here without setting the mark or scheduling a
      // flush.
      if (!buffer.buffer.getReference().addEntry(jsonString)) {
        return;
      }
      // Keeps the same LogEntryBuffer and sets its mark to true while the buffer's lock is still
      // held.
      buffer.buffer.set(buffer.buffer.getReference(), true);
    }

    ActivityTask flushFunction = new ActivityTask(buffer, 13);
    // Only schedule a flush if there isn't one scheduled yet.
    AtomicReference<Runnable> pendingFlush = buffer.pendingFlush;
    while (true) {

      if (pendingFlush.compareAndSet(null, flushFunction)) {
        dispatcher.executor.execute(flushFunction);
        break;
      } else {

        // The loop repeats only if the pending task was cleared between the failed compareAndSet
        // and this read. In that case a new attempt can install the task.
        if (pendingFlush.get() != null) {
          break;
        }
      }
    }
  }

  public final class LogBuffer {

    public final boolean prioritized;
    @NonNull public final AtomicReference<Runnable> pendingFlush;
    @NonNull public final AtomicMarkableReference<LogEntryBuffer> buffer;

    public LogBuffer(boolean prioritized) {
      this.prioritized = prioritized;
      this.pendingFlush = new AtomicReference<>(null);
      int capacity = prioritized ? 8192 : 1024;
      LogEntryBuffer logEntryBuffer = new LogEntryBuffer(capacity);
      this.buffer = new AtomicMarkableReference<>(logEntryBuffer, false);
    }
  }
}
