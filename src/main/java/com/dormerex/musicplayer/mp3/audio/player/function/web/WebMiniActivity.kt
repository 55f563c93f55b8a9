package com.dormerex.musicplayer.mp3.audio.player.function.web

import app.base.ActionHandler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.common.ActionDispatcher
import app.common.ItemClickListener
import app.ui.clicks
import app.callback.LenientFormatter
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import prefs.PreferenceStore
import app.discover.ClickHandler
import app.util.AnalyticsLogger
import java.net.IDN
import ui.binding.WebPageBinding
import ob.DomainName
import ol.HttpUrl
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.dialog.ConfirmDialog

class WebMiniActivity : WebViewActivity() {

    var pendingIntent: Intent? = null
    private var receiverRegistered = false
    private var isPageLoading = true
    /**
     * Holds only urls whose dialog was shown by this activity instance.
     */
    private val checkedUrls = HashMap<String, Boolean>()

    companion object {

        /**
         * Returns the domain one label above the public suffix of the url's host,
         * or null when the url or its host can't be resolved.
         */
        @JvmStatic
        fun getRootDomain(url: String): String? {
            var rootDomain: String? = null
            var httpUrl: HttpUrl? = null
            val host: String? = try {
                try {
                    val builder = HttpUrl.Builder()
                    builder.parse(url, null)
                    httpUrl = builder.build()
                } catch (e: IllegalArgumentException) {
                }
                httpUrl?.host
            } catch (e: Exception) {
                null
            }
            if (host == null) {
                return null
            }
            // An unconvertible host also yields null, because rootDomain is still unset here.
            val asciiHost = try {
                IDN.toASCII(host, IDN.ALLOW_UNASSIGNED)
            } catch (e: Throwable) {
                return rootDomain
            }
            try {
                var domainName = DomainName(asciiHost)
                // Index 1 is kept as it is. For a larger index, labels from index - 1 to the end
                // are kept: with four parts and index 3, parts 2 and 3 remain. Index 0 or below
                // throws, which is caught, so the result is null.
                if (domainName.publicSuffixIndex() != 1) {
                    val underPublicSuffix = domainName.publicSuffixIndex() > 0
                    val name = domainName.name
                    if (!underPublicSuffix) {
                        throw IllegalStateException(LenientFormatter.format("Not under a public suffix: %s", name))
                    }
                    val start = domainName.publicSuffixIndex() - 1
                    val parts = domainName.parts
                    val topParts = parts.subList(start, parts.size)
                    domainName = DomainName(DomainName.JOINER.join(topParts))
                }
                // Drops the trailing root dot. An empty result leaves the return value null.
                val unicodeDomain = IDN.toUnicode(domainName.name.trimEnd('.'))
                if (unicodeDomain.isNotEmpty()) {
                    rootDomain = unicodeDomain
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return rootDomain
        }
    }

    private val destroyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.dormerex.musicplayer.mp3.audio.player.destroy.soundcloud" -> {
                    finishAndRemoveTask()
                }
            }
        }
    }

    /**
     * This never walks WebView history. Back always closes the whole task.
     */
    override fun goBackOrFinish() {
        finishAndRemoveTask()
    }

    override fun onPageLoadError(url: String) {
        val currentUrl = this.currentUrl
        val decodedUrl = Uri.decode(url)
        // Only errors for the page itself, or for the listed hosts, count. Failing subresources
        // from other hosts leave the page state unchanged.
        if (currentUrl == decodedUrl || decodedUrl.startsWith("https://soundcloud.com/") || decodedUrl.startsWith(
                "https://m.soundcloud.com/"
            )
        ) {
            isPageLoading = false
            if (currentUrl.lowercase().contains("soundcloud")) {
                titleView?.text = "\t\tSoundCloud"
            }
            val binding = viewBinding as WebPageBinding
            binding.toolbar.visibility = View.VISIBLE
        }
    }

    override fun onPageLoadStart() {
        isPageLoading = true
    }

    override fun onPageLoadFinish(url: String) {
        // This is false when an error for the main page arrived after the last page start. In that
        // case the toolbar stays visible and no dialog is shown.
        if (isPageLoading) {
            if (checkedUrls[url] != true) {
                val domain = getRootDomain(url) ?: getString(R.string.web_artist)
                // The dialog is shown at most once per root domain, and that persists across
                // launches. When the domain can't be resolved, every such url shares the
                // web_artist fallback key, so only the first of them shows it.
                val hasShown = PreferenceStore.getBoolean("xwTsRcamBuGXhpNcPNatbG_$domain", false)
                if (!hasShown) {
                    // The url is marked before the dialog opens, so a second finish callback for
                    // the same url skips the preference lookup.
                    checkedUrls[url] = true
                    PreferenceStore.putBoolean("xwTsRcamBuGXhpNcPNatbG_$domain", true)
                    showDomainDialog(url)
                }
            }
            titleView?.text = ""
            val binding = viewBinding as WebPageBinding
            binding.toolbar.visibility = View.GONE
        }
    }

    fun showDomainDialog(url: String) {
        val domain = getRootDomain(url) ?: getString(R.string.web_artist)
        val dialog = ConfirmDialog(this)
        // The dialog cannot be dismissed by tapping outside it or pressing back.
        dialog.cancelable = false
        dialog.setMessageRes(R.string.web_tip_title)
        dialog.setMessage(getString(R.string.web_tip_msg, domain))
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag keeps register and unregister paired across create and destroy.
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction("com.dormerex.musicplayer.mp3.audio.player.destroy.soundcloud")
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(destroyReceiver, filter)
            receiverRegistered = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver)
            receiverRegistered = false
        }
        // Sent on every destroy, including one triggered by the destroy broadcast itself.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.dormerex.musicplayer.mp3.audio.player.back.soundcloud"))
    }

    override fun onNewIntent(intent: Intent) {
        // The base class loads the new url before playback is resumed.
        super.onNewIntent(intent)
        pendingIntent = intent
        AnalyticsLogger.logRemoteEvent("websongs_show")
        if (PlaybackService.isServiceRunningFlag) {
            resumePlayback()
        }
    }

    override fun initViews() {
        super.initViews()
        pendingIntent = intent
        AnalyticsLogger.logRemoteEvent("websongs_show")
        if (PlaybackService.isServiceRunningFlag) {
            resumePlayback()
        }
    }

    override fun initData() {
        // The base setup runs first, so the back handling registered there is already in place
        // before these views are wired.
        super.initData()

        val backClickListener = View.OnClickListener { goBackOrFinish() }
        backButton?.let { view ->
            view.setImageResource(R.drawable.shape_icon_web_back)
            view.setOnClickListener(backClickListener)
        }

        actionIcon?.let { imageView ->
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.shape_icon_web_min)
            imageView.clicks(ActionDispatcher(this, 13))
        }

        val binding = viewBinding as WebPageBinding

        binding.retryButton.clicks(ItemClickListener(binding, 14))
        binding.backButton.clicks(ClickHandler(this, 14))

        binding.emptyState.icon.let { button ->
            button.visibility = View.VISIBLE
            button.setImageResource(R.drawable.shape_icon_web_ad)
            button.clicks(ActionHandler(this, 18))
        }
    }
}
