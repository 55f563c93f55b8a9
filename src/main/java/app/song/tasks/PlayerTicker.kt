package app.song.tasks

import app.library.Patterns as LibraryPatterns
import app.library.PositionFlowHolder
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The player screen's names for its position ticker (SongPlayerUpdateCallback): positionHolder is
 * the activity's PositionFlowHolder, position its state flow (the elapsed seconds) and resetSignal
 * its channel, whose every value restarts the ticker from 0.
 */

@Suppress("UNCHECKED_CAST")
val SongPlayerActivity.positionHolder: Lazy<PositionFlowHolder>
    get() = holderLazy as Lazy<PositionFlowHolder>

@Suppress("UNCHECKED_CAST")
val PositionFlowHolder.position: MutableStateFlow<Long>
    get() = stateFlow as MutableStateFlow<Long>

@Suppress("UNCHECKED_CAST")
val PositionFlowHolder.resetSignal: MutableSharedFlow<Unit>
    get() = channel as MutableSharedFlow<Unit>

/**
 * Which track titles are worth a comment-count lookup: titles that are a bare 32-digit hex id are
 * left out, and a title must be 2 to 80 letters, digits, spaces or common punctuation.
 */
object TitlePatterns {
    val excludedPattern: Regex get() = LibraryPatterns.hexId32Pattern
    val requiredPattern: Regex get() = LibraryPatterns.titleRegex
}
