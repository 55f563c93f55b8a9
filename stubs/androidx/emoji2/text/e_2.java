package androidx.emoji2.text;

import java.util.concurrent.Executor;

/**
 * Stand-in for an internal of emoji2 that a copied branch calls (app.bridge.SwitchRunnable kind 3):
 * e_2 stands for the font-request config, whose loader a is a b_2 (the font-request metadata
 * loader: lock d, executor f). There is no downloadable-font provider here, so a load fails.
 */
public class e_2 {
    public final c_2.g_2 a;

    public e_2(c_2.g_2 a) {
        this.a = a;
    }

    public static class b_2 implements c_2.g_2 {
        public final Object d = new Object();
        public Executor f;

        @Override
        public void a(c_2.h_2 callback) {
            callback.a(new RuntimeException("EmojiCompat font provider not available on this device."));
        }
    }
}
