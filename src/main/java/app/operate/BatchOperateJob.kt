package app.operate

import app.batchoperate.coroutines.runBatchOperate
import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The batch screen's remove action for the given tracks, as a coroutine block: `scope.launch(block = this)`. */
class BatchOperateJob(
    private val activity: BatchOperateActivity,
    private val songs: List<TrackModel>,
    completion: Continuation<*>? = null,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runBatchOperate(activity, songs)
}
