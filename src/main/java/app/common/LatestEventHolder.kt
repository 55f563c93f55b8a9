package app.common

import app.event.ObservedEvent

/** Keeps the most recent event an observer received (ActionDispatcher id 0); null before the first. */
class LatestEventHolder {
    var latestEvent: ObservedEvent? = null
}
