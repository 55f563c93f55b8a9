/*
 * Base activity that shows a URL in a WebView. It binds its layout's required views by ID and
 * loads the URL from intent extras, both on creation and on each new intent. WebPageClient and
 * WebProgressClient drive the loading bar. WebPageClient also forwards page start, finish and
 * error events to open hooks that do nothing here and that subclasses override. Each method reads
 * the views through viewBinding cast to WebPageBinding, the type createViewBinding returns.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import app.util.WebViewSettingsUtils
import ui.binding.EmptyStateBinding
import ui.binding.WebPageBinding
import ads.delegate.BannerOrNativeDelegate
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.controller.base.ViewBindingActivity as BaseActivity
import app.controller.base.PlainControllerActivity as BaseControllerActivity

open class WebViewActivity : BaseControllerActivity() {

    /**
     * The URL last loaded from an intent. It is compared against new intents so the same URL isn't
     * reloaded.
     */
    var currentUrl: String = ""
    /**
     * Only type 1 reads a URL from the extras. Any other value reloads currentUrl.
     */
    var searchType = 1

    fun loadUrlFromIntent(intent: Intent?) {
        intent?.extras?.let { bundle ->
            searchType = bundle.getInt("searchType", searchType)
            if (searchType == 1){
                bundle.getString("webUrl", currentUrl)?.let {
                    if (it.isEmpty() || currentUrl == it) return
                    this.currentUrl = it
                }
            }
            if (currentUrl.isNotEmpty()) {
                val binding = viewBinding as WebPageBinding
                binding.webView.loadUrl(currentUrl)
            }
        }
    }

    /**
     * Walks WebView history first and closes the activity only when no previous page exists.
     */
    open fun goBackOrFinish() {
        val binding = viewBinding as WebPageBinding
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        finish()
    }

    /**
     * Receives the failed request URL from either error callback. Subclasses decide whether it
     * means the page failed.
     */
    open fun onPageLoadError(googleurl: String) {
    }

    open fun onPageLoadStart() {}

    open fun onPageLoadFinish(url: String) {}


    /**
     * Each lookup sets id before searching, so the exception names the first required view that is
     * missing. The root view must be a LinearLayout.
     */
    final override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558452, null, false)
        var id = 2131362637
        val container = ViewBindings.findChildViewById<View>(view, 2131362637) as FrameLayout?
        if (container != null) {
            id = 2131363008
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131363008) as LinearLayoutCompat?
            if (toolbar != null) {
                id = 2131363876
                val emptyView = ViewBindings.findChildViewById<View>(view, 2131363876)
                if (emptyView != null) {
                    val emptyState = EmptyStateBinding.bind(emptyView)
                    id = 2131363302
                    val adView = ViewBindings.findChildViewById<View>(view, 2131363302) as NativeOrBannerView?
                    if (adView != null) {
                        id = 2131363370
                        val loadingBar = ViewBindings.findChildViewById<View>(view, 2131363370) as ProgressBar?
                        if (loadingBar != null) {
                            id = 2131363756
                            val retryButton = ViewBindings.findChildViewById<View>(view, 2131363756) as ShapeTextView?
                            if (retryButton != null) {
                                id = 2131363796
                                val backButton = ViewBindings.findChildViewById<View>(view, 2131363796) as ShapeTextView?
                                if (backButton != null) {
                                    id = 2131363832
                                    val webView = ViewBindings.findChildViewById<View>(view, 2131363832) as WebView?
                                    if (webView != null) {
                                        return WebPageBinding(
                                            view as LinearLayout,
                                            container,
                                            toolbar,
                                            emptyState,
                                            adView,
                                            loadingBar,
                                            retryButton,
                                            backButton,
                                            webView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroy() {
        super.onDestroy()
        val binding = viewBinding as WebPageBinding
        // The WebView is destroyed after the base teardown, so subclasses must not touch it after
        // their own super.onDestroy call.
        binding.webView.destroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadUrlFromIntent(intent)
    }

    override fun initViews() {
        val binding = viewBinding as WebPageBinding
        // Settings are applied before the first loadUrl so that the first page uses them,
        // including dark mode.
        WebViewSettingsUtils.applyWebSettings(binding.webView, isDarkMode)
        loadUrlFromIntent(intent)
    }

    @SuppressLint("RequiresFeature")
    override fun initData() {
        val binding = viewBinding as WebPageBinding
        BannerOrNativeDelegate(
            binding.adView,
            this,
            "web_banner"
        )
        BaseActivity.setBackClickListener(this) { goBackOrFinish() }

        val webView = binding.webView
        // A color value of 0 is fully transparent, so the layout behind shows until the page
        // draws.
        webView.setBackgroundColor(0)
        webView.webViewClient = WebPageClient(binding, this)
        webView.webChromeClient = WebProgressClient(binding)


    }

    internal class WebPageClient(
        private val binding: WebPageBinding,
        private val activity: WebViewActivity
    ) :

        WebViewClient() {
        /**
         * A null URL becomes "", so the hooks never get null.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            binding.loadingBar.visibility = View.GONE
            val safeUrl = url ?: ""
            activity.onPageLoadFinish(safeUrl)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.loadingBar.visibility = View.VISIBLE
            activity.onPageLoadStart()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // If request is null, the call gives the literal string "null" and not a null value.
            // The URL is passed on so the hook can tell main-page failures from subresource
            // failures.
            val googleurl = request?.url.toString()
            error?.errorCode
            error?.description.toString()
            activity.onPageLoadError(googleurl)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // HTTP error statuses go to the same hook as network errors, so subclasses treat both
            // alike.
            val googleurl = request?.url.toString()
            errorResponse?.statusCode
            activity.onPageLoadError(googleurl)
        }
    }

    internal class WebProgressClient(private val binding: WebPageBinding) :
        WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress from 0 to 100 is shown on the loading bar. WebPageClient shows and hides
            // that bar.
            binding.loadingBar.progress = newProgress
        }
    }

}
