package app.player

/** What runs once the player's media controller is connected (TaskRunnable kind 8). */
typealias ConnectCallback = () -> Unit
