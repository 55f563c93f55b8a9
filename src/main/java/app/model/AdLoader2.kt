package app.model

/**
 * Entry of the ad delegates' load step: given a placement's config (or a holder of it: AdConfig2,
 * FrontAdHolder, the splash ProgressState), runs [onReady] when the placement may show an ad,
 * else [onFail]. A missing config or one switched off (AdConfig.isBlocked) fails.
 */
object AdLoader2 {

    @JvmStatic
    fun load(request: Any?, onFail: () -> Any?, onReady: () -> Any?) {
        // The holders (AdConfig2, FrontAdHolder, the splash ProgressState) all expose their config
        // as the public field "config".
        val config = request as? AdConfig
            ?: runCatching { request?.javaClass?.getField("config")?.get(request) as? AdConfig }.getOrNull()
        if (config == null || config.isBlocked()) {
            onFail()
        } else {
            onReady()
        }
    }
}
