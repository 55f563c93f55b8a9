package media;

/**
 * Stand-in for an internal of media3 (a snapshot of the player's state) that a copied branch
 * (app.discover.CallbackAdapter) names under this name, which no served version exposes; kept so
 * CallbackAdapter compiles. It is only passed on.
 */
public class PlayerSnapshot {
}
