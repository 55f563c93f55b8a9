package app.ads5

import listener.AdEventListener

/**
 * invoke only type-checks the listener and changes no state.
 */
class ShowRenderListenerJob(val adapter: BannerAdapter5) {
    operator fun invoke() {
        // The listener is only type-checked; no callback is made on it.
        if (adapter.adListener is AdEventListener) {
        }
    }
}
