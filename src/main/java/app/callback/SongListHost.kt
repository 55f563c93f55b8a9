package app.callback

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A list screen part that keeps the songs it shows and loads them from a delivered item list
 * inside its host's lifecycle (CallbackDispatcher type 10 clears [songs], then starts
 * [InitDataCoroutine] for a non-empty delivery).
 */
interface SongListHost {
    val songs: MutableList<Any?>

    fun hostLifecycle(): Lifecycle

    /** Builds the shown songs from the delivered items; runs on the host's lifecycle scope. */
    suspend fun initData(items: List<*>)

    /** The loading step as a coroutine block: `scope.launch(block = this)`. */
    class InitDataCoroutine(
        private val items: List<*>,
        private val host: SongListHost,
        completion: Continuation<*>? = null,
    ) : suspend CoroutineScope.() -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = host.initData(items)
    }
}
