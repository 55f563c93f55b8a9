package app.bridge;

/** Stand-in for an internal (an invalidation tracker) that a copied branch passes along. */
public class TriggerInvalidationTracker {
}
