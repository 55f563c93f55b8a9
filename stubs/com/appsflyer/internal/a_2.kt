package com.appsflyer.internal

/**
 * Stand-in for an internal of the AppsFlyer SDK under whose name the app's MediaScanTask builds its
 * background task: a runnable that, for kind 1, hands its source (the library helper) to the
 * callback on the thread that runs it. Other kinds do nothing.
 */
class a_2(private val kind: Int, private val source: Any?, private val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            callback(source)
        }
    }
}
