package app.event

/** An event an event source hands to its observers. */
open class ObservedEvent
