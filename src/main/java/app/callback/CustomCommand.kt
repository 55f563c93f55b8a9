package app.callback

import android.os.Bundle
import androidx.media3.session.SessionCommand

/**
 * The custom session commands the playback service answers (MediaSessionCallback handles them in
 * this declaration order). Each carries its action string and the SessionCommand built from it.
 */
enum class CustomCommand(@JvmField val customAction: String) {
    /** Stops playback and closes the player. */
    CLOSE_PLAYER("com.dormerex.musicplayer.mp3.audio.player.CLOSE_PLAYER"),

    /** Reloads the media library, then the queue. */
    RELOAD_LIBRARY("com.dormerex.musicplayer.mp3.audio.player.RELOAD_LIBRARY"),

    /** Starts the sleep timer from the last length chosen, or cancels a running one. */
    TOGGLE_SLEEP_TIMER("com.dormerex.musicplayer.mp3.audio.player.TOGGLE_SLEEP_TIMER"),

    /** Plays the item named by the EXTRA_NEXT_MEDIA_ID extra next. */
    PLAY_NEXT("com.dormerex.musicplayer.mp3.audio.player.PLAY_NEXT"),

    /** Applies the shuffle order given by the EXTRA_SHUFFLE_INDICES extra. */
    SET_SHUFFLE_ORDER("com.dormerex.musicplayer.mp3.audio.player.SET_SHUFFLE_ORDER");

    @JvmField
    val sessionCommand: SessionCommand = SessionCommand(customAction, Bundle.EMPTY)
}
