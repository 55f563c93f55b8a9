package webview

/**
 * Whether WebView.setDataDirectorySuffix has been applied in this process. Android allows the
 * call once per process and only before the first WebView, so MyApp sets this after a successful
 * pass and never repeats it.
 */
object WebViewDataDir {

    @JvmStatic
    @Volatile
    var suffixApplied: Boolean = false
}
