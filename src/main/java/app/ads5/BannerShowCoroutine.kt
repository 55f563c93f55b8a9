package app.ads5

import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a BannerAdWrapper's loaded TradPlus banner in [container] (the coroutine its showInView
 * launches on Main): the banner leaves any earlier parent, fills the emptied container, which is
 * made visible, and is told to show.
 */
class BannerShowCoroutine(
    private val wrapper: BannerAdWrapper,
    private val container: ViewGroup,
    continuation: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val banner = wrapper.banner ?: return Unit
        (banner.parent as? ViewGroup)?.removeView(banner)
        container.removeAllViews()
        container.addView(banner)
        container.visibility = View.VISIBLE
        banner.showAd()
        return Unit
    }
}
