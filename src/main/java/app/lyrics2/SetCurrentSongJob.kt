package app.lyrics2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the dialog's current track (LyricsDialog.song) in its header and reloads the
 * lyrics (setCurrentSong in SetCurrentSongCoroutine.kt), as a coroutine body.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SetCurrentSongCoroutine(
    dialog: LyricsDialog,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = { dialog.setCurrentSong(dialog.song) }
