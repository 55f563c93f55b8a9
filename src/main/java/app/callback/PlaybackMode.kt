package app.callback

/**
 * What happens when a track ends, stored by ordinal under "playback_setting". The first three
 * follow the player's repeat modes (off, one, all); STOP_AFTER_CURRENT_TRACK pauses at the end of
 * the track playing.
 */
enum class PlaybackMode(@JvmField val repeatMode: Int) {
    REPEAT_OFF(0),
    REPEAT_TRACK(1),
    REPEAT_PLAYLIST(2),
    STOP_AFTER_CURRENT_TRACK(0);

    companion object {
        /** The modes by stored value. */
        @JvmField
        val setting: List<PlaybackMode> = entries
    }
}
