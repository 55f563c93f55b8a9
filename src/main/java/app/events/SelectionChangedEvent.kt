package app.events

/** Posted on the EventBus when the user checks or unchecks an entry of a selectable list. */
class SelectionChangedEvent
