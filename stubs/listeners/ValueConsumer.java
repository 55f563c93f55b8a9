package listeners;

/**
 * Stand-in for an internal of media3 (its Consumer) that a copied branch (app.discover.CallbackAdapter)
 * names under this name, which no served version exposes; kept so CallbackAdapter compiles.
 */
public interface ValueConsumer {
    void accept(Object value);
}
