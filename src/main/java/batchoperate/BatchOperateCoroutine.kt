package batchoperate

import app.batchoperate.coroutines.runBatchOperate
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The batch screen's remove action for the selected entries, as a coroutine block: `scope.launch(block = this)`. */
class BatchOperateCoroutine(
    private val activity: BatchOperateActivity,
    completion: Continuation<*>? = null,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runBatchOperate(activity)
}
