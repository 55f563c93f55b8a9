package app.session;

/** Stand-in for an internal of media3-session that a copied branch calls: a player state snapshot. */
public class PlayerSnapshot {
    public Object info;
}
