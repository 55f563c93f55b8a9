package app.telemetry;

/** Stand-in for an internal of Firebase Sessions (its session event) that a copied branch calls. */
public class SessionEvent {
}
