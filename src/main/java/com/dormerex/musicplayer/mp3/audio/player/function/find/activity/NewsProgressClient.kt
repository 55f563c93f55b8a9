/*
 * Copies the WebView's loading progress, which Android reports from 0 to 100, straight into the
 * shared binding's progress bar on every change.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.find.activity

import android.webkit.WebChromeClient
import android.webkit.WebView
import ui.binding.WebViewPageBinding

class NewsProgressClient(

    private val binding: WebViewPageBinding

) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        binding.progressBar.progress = newProgress
    }
}
