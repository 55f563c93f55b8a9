package ads.delegate

import app.model.AdLoader2

fun Native2StyleAdDelegate.showHomeAdBind(y: Boolean) {
    // A failed config load is reported as onLoadResult(false).
    AdLoader2.load(config, { onLoadResult(false) }, PlatformInitializer(this, y))
}

/**
 * The home native slot's first bind as the coroutine body Native2StyleAdDelegate launches when its
 * screen is created: showHomeAdBind with the given forced flag.
 */
class Native2HomeAdBindCoroutine(
    private val delegate: Native2StyleAdDelegate,
    private val forced: Boolean,
    continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
        delegate.showHomeAdBind(forced)
        return Unit
    }
}
