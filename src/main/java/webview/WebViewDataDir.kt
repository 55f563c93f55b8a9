package webview

/**
 * Whether this process has set its WebView data directory suffix. WebView.setDataDirectorySuffix
 * may be called once per process and only before the first WebView, so MyApp sets it once at
 * attachBaseContext and marks it here.
 */
object WebViewDataDir {
    @JvmField
    var suffixApplied = false
}
