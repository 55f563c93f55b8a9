package media;

/**
 * Stand-in for an internal of media3 (the flag set of the events sent in one iteration, FlagSet)
 * that a copied branch (app.discover.CallbackAdapter) names under this name, which no served version
 * exposes; kept so CallbackAdapter compiles. It is only passed on.
 */
public final class EventFlags {
}
