package androidx.emoji2.text;

/**
 * Stand-in for an internal of emoji2 that a copied branch calls (app.bridge.SwitchRunnable kind 3,
 * EmojiCompat's background font loading): c_2 stands for EmojiCompat, h_2 for its metadata
 * loader callback, g_2 for a metadata loader.
 */
public class c_2 {
    /** The loader callback: a(Throwable) reports a failed load. */
    public abstract static class h_2 {
        public abstract void a(Throwable throwable);
    }

    /** A metadata loader; a(callback) starts a load that reports to callback. */
    public interface g_2 {
        void a(h_2 callback);
    }
}
