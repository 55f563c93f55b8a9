/*
 * Drives the page's progress bar from WebView navigation callbacks: every page start makes the bar
 * visible, and every page finish passes it to ViewUtils.hide, so the bar reappears on each new
 * navigation.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.find.activity

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.playlist4.ViewUtils
import ui.binding.WebViewPageBinding

class NewsPageClient(

    private val binding: WebViewPageBinding

) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        ViewUtils.hide(binding.progressBar)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.progressBar.visibility = View.VISIBLE
    }

}
