package app.bridge;

/**
 * Stand-in for an internal of media3-session that a copied branch builds: a session task chosen
 * by kind, handed to s3.s4_2.X0.
 */
public class d0_2 {
    public final int kind;

    public d0_2(int kind) {
        this.kind = kind;
    }
}
