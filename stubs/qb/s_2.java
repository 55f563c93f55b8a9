package qb;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for an SDK internal that a copied branch calls (app.callback.SupplierAction kind 0): it
 * wraps a thread pool into the SDK's executor; the stand-in hands the pool back.
 */
public final class s_2 {
    private s_2() {
    }

    public static Object a(ExecutorService executor) {
        return executor;
    }
}
