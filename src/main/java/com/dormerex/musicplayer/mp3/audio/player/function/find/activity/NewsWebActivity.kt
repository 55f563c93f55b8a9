/*
 * Shows a news page in a WebView with a list of recommended news below it. initData sets up the
 * ads, the WebView clients and the adapter, loads the webUrl extra and requests recommendations
 * for the newsId extra. observeUiState then refills newsList in place, and the lazy newsAdapter
 * holds that same list. onDestroy destroys the WebView after the base teardown.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.find.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.actions.UiActionHandler
import app.feed.NewsListAdapter
import app.music.data.NewsInfoEntity
import app.find.vm.NewsWebViewModel
import app.ui.ViewClicks
import app.ui.callback.UiEventHandler
import app.util.WebViewSettingsUtils
import ads.delegate.BannerOrNativeDelegate
import ads.delegate.Native2StyleAdDelegate
import base.ArtistActions
import com.dormerex.musicplayer.mp3.audio.player.R
import ui.binding.WebViewPageBinding
import androidx.viewbinding.ViewBinding

class NewsWebActivity : ArtistActions<NewsWebViewModel, ViewBinding>() {
    companion object {
        const val ZERO = 0
    }

    val newsList = arrayListOf<NewsInfoEntity>()

    /**
     * Created on first use around the same newsList instance, so changes to newsList only appear
     * on screen after a notify call.
     */
    val newsAdapter by lazy {
        NewsListAdapter(this, newsList).apply { onPositionSelected = UiActionHandler(this@NewsWebActivity, 0) }
    }

    override fun getToolbarColor(): Int = getColor(R.color.app_color_white)

    override fun getTitleText(): String {
        return getString(R.string.nav_news)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeUiState() {
        super.observeUiState()

        viewModel().uiEvent.observe(this, UiEventHandler(this, 1))

        viewModel().recommendNews.observe(this) { news ->
            if (!news.isNullOrEmpty()) {
                newsList.clear()
                newsList.addAll(news.filterNotNull())
                newsAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun createViewBinding(): ViewBinding = WebViewPageBinding.inflate(layoutInflater)
    override fun getBackgroundColorRes(): Int = R.color.app_color_white

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
        val binding = viewBinding<WebViewPageBinding>()
        binding.webView.destroy()
    }

    override fun initData() {
        val binding = viewBinding<WebViewPageBinding>()

        BannerOrNativeDelegate(binding.nativeOrBannerView, this, "news_page_banner")
        Native2StyleAdDelegate(
            binding.nativeAdView,
            this,
            "webview_list_native",
            R.color.app_color_bg, null
        )

        // Night mode is only detected on API 29 and above, and the flag is always false below
        // that. Otherwise it is true when the app forces night mode, or when the app follows the
        // system and the current configuration reports night.
        val isNightMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ||
                        (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM &&
                                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES))

        binding.webView.apply {
            WebViewSettingsUtils.applyWebSettings(this, isNightMode)
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = NewsPageClient(binding)
            webChromeClient = NewsProgressClient(binding)
        }

        binding.recyclerView.adapter = newsAdapter

        // A missing extra becomes an empty string, which is skipped, so no page loads without a
        // URL.
        intent?.extras?.getString("webUrl").orEmpty()
            .takeIf { it.isNotEmpty() }
            ?.let {
                viewBinding<WebViewPageBinding>().webView.loadUrl(it)
            }

        // Without a newsId extra, the view model is still called, with an empty list.
        intent?.extras?.getString("newsId")
            ?.let {
                listOf(it)
            }.orEmpty()
            .let {
                viewModel().loadRecommendList(it)
            }

        ViewClicks.setOnSingleClick(binding.contentLayout) {
        }
    }
}
