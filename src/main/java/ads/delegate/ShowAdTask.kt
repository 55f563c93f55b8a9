package ads.delegate

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

/**
 * The "placement may show" step of Native3StyleDelegate.showAd: starts the player-screen native
 * load (loadAd, Native3AdLoadCoroutine.kt) on the delegate's lifecycle and keeps its job as the
 * delegate's load job.
 */
class ShowAdTask(
    private val delegate: Native3StyleDelegate,
    private val forced: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        delegate.loadJob = delegate.lifecycleOwner.coroutineScope.launch { delegate.loadAd(forced) }
        return Unit
    }
}
