package app.bridge;

/** Stand-in for an internal of media3 (decoder counters, posted as an event) that a copied branch passes. */
public class DecoderCounters extends core.Event {
}
