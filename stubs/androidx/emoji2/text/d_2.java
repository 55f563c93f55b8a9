package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for an internal of emoji2 that a copied branch calls (app.bridge.SwitchRunnable kind 3):
 * the callback that forwards a load's failure and then shuts the loading executor down.
 */
public final class d_2 extends c_2.h_2 {
    public final c_2.h_2 callback;
    public final ThreadPoolExecutor executor;

    public d_2(c_2.h_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void a(Throwable throwable) {
        try {
            callback.a(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
