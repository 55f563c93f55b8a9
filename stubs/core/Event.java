package core;

/** Stand-in for an internal of media3 (an event handed to the player's listener thread) that a copied branch calls. */
public class Event {
}
