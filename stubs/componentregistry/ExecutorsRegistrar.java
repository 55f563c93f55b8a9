package componentregistry;

import com.google.firebase.components.Lazy;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for an internal of Firebase (ExecutorsRegistrar's package-private background executor)
 * that a copied branch calls: one lazily made background scheduler.
 */
public final class ExecutorsRegistrar {
    public static final Lazy<ScheduledExecutorService> a = new Lazy<>(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
