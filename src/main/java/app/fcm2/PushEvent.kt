package app.fcm2

/**
 * Posted on the app's event bus when the splash screen opens, so anything holding a pending push
 * (notification or full-screen) can act on it now that the app is in front. It carries no data.
 */
class PushEvent
