package ads.delegate

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

/**
 * The "placement may show" step of Native2StyleAdDelegate.showHomeAdBind: starts the home native
 * load (loadHomeAd, Native2AdLoadCoroutine.kt) on the delegate's lifecycle and keeps its job as the
 * delegate's load job.
 */
class PlatformInitializer(
    private val delegate: Native2StyleAdDelegate,
    private val forced: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        delegate.loadJob = delegate.lifecycleOwner.coroutineScope.launch { delegate.loadHomeAd(forced) }
        return Unit
    }
}
