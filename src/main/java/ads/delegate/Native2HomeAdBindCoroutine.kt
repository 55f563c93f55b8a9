package ads.delegate

import app.model.AdLoader2

fun Native2StyleAdDelegate.showHomeAdBind(y: Boolean) {
    // A failed config load is reported as onLoadResult(false).
    AdLoader2.load(config, { onLoadResult(false) }, PlatformInitializer(this, y))
}
