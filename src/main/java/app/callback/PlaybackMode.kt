package app.callback

/**
 * What happens when a track ends, stored by ordinal under "playback_setting" (1, the whole
 * playlist, when unset). repeatMode is the player's repeat mode for it, as PlayerUtils maps it:
 * STOP_AFTER_CURRENT_TRACK repeats the track, and the service pauses it at that repeat.
 */
enum class PlaybackMode(@JvmField val repeatMode: Int) {
    REPEAT_OFF(0),
    REPEAT_PLAYLIST(2),
    REPEAT_TRACK(1),
    STOP_AFTER_CURRENT_TRACK(1);

    companion object {
        /** The modes by stored value. */
        @JvmField
        val setting: List<PlaybackMode> = entries

        /** The same list under the name the service's setup reads (app.common.ActionDispatcher kind 2). */
        @JvmField
        val modes: List<PlaybackMode> = setting

        /** The modes by stored value; an unknown value gives null. */
        @JvmField
        val byValue: Map<Int, PlaybackMode> = entries.associateBy { it.ordinal }
    }
}
