package ads.delegate

import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch

/**
 * The "placement may show" step of BannerOrNativeDelegate.bindHomeAd: starts the slot's load on the
 * delegate's lifecycle and keeps its job as the delegate's load job (cancelJobs stops it).
 */
class PlayerHost(
    private val delegate: BannerOrNativeDelegate,
    private val forced: Boolean,
) : () -> Any? {
    override fun invoke(): Any? {
        delegate.loadJob = delegate.lifecycleOwner.coroutineScope.launch { delegate.loadAd(forced) }
        return Unit
    }
}
