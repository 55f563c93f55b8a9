/*
 * Creates threads whose names carry a shared prefix and a running number. Each thread sets an
 * Android process priority on itself and, if one is given, a StrictMode thread policy, before
 * running its task. The threads themselves are made by the platform's default thread factory.
 */
package tasks;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final AtomicLong counter = new AtomicLong();
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Runnable target = () -> {
            // The priority and policy apply to the new thread itself, before its task starts.
            android.os.Process.setThreadPriority(priority);
            if (threadPolicy != null) StrictMode.setThreadPolicy(threadPolicy);
            runnable.run();
        };
        Thread thread = DEFAULT_FACTORY.newThread(target);
        Locale locale = Locale.ROOT;
        // The AtomicLong keeps numbers unique under concurrent calls, starting at 0: prefix "io"
        // gives "io Thread #0", then "io Thread #1".
        long threadId = counter.getAndIncrement();
        thread.setName(namePrefix + " Thread #" + threadId);
        return thread;
    }
}
