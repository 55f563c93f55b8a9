package app.playback

/**
 * The play mode the player screen's tri-state box steps through, in this order: the whole queue
 * in a loop, one track again and again, or the queue shuffled.
 */
enum class TrackInfo {
    CYCLE,
    SINGLE,
    RANDOM,
}
