package app.report;

/** Stand-in for an internal of Firebase Messaging (its client-event record) that a copied branch calls. */
public class MessagingEvent {
}
