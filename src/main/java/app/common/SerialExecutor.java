/*
 * Executor that runs submitted tasks one at a time, in submission order, on a delegate executor.
 * Each task is wrapped so that, when it finishes, the next queued task is handed to the delegate.
 * The lock guards both the queue and the active task.
 */
package app.common;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SerialExecutor implements Executor {
    @NotNull
    public final Executor delegate;
    @NotNull
    public final ArrayDeque<Runnable> tasks;
    public Runnable active;
    @NotNull
    public final Object lock;

    public SerialExecutor(@NotNull Executor delegate) {
        super();
        this.delegate = delegate;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        Object lock = this.lock;
        synchronized(lock) {
            Object next = this.tasks.poll();
            // active becomes null when the queue is empty, which lets the next execute start its
            // task directly.
            this.active = (Runnable)next;
            if(next != null) {
                this.delegate.execute(this.active);
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    @Override  // java.util.concurrent.Executor
    public final void execute(@NotNull Runnable command) {
        Object lock = this.lock;
        synchronized(lock) {
            // The command is queued in a wrapper that runs it and then starts the next one. A new
            // one is started directly only when none is active.
            this.tasks.offer(() -> {
                try {
                    command.run();
                } finally {
                    this.scheduleNext();
                }
            });
            if(this.active == null) {
                this.scheduleNext();
            }

            Unit unit = Unit.INSTANCE;
        }
    }
}
