package concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Stand-in for a library's future helper (its real name is lost in the copy): reads a done future's value. */
public final class FutureResults {
    private FutureResults() {
    }

    public static Object getDone(PendingResult future) throws ExecutionException {
        if (future.cancelled) {
            throw new CancellationException("cancelled");
        }
        if (future.failure != null) {
            throw new ExecutionException(future.failure);
        }
        return future.value;
    }
}
