package androidx.fragment.app;

/**
 * Stand-in for an internal of media3-session (a session follow-up runnable, under an obfuscated
 * name) that a copied branch posts. It does nothing.
 */
public final class j_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public j_2(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
