/*
 * Runs the app's main tabbed screen: five tab fragments sit in a ViewPager2 that the user cannot
 * swipe, linked to a custom tab layout, and a vertical drag anywhere on screen fades a bottom ad
 * view out or back in. On first creation and on each new intent, handleLaunchIntent may show an
 * interstitial before doHandlerNext logs daily home and notification events, starts resident or
 * media notifications, and either opens a network guide or asks for notification permission.
 * onResume refreshes counts in the view model, whose LiveData feeds the tab badges through
 * observers. initViews must run before initData, because the lateinit adapter built in the first
 * is attached in the second.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.main.activity


import androidx.viewbinding.ViewBindings
import adapters.MainPagerAdapter
import app.data.account.DeepLinkEvent as AdEvent
import app.model.ProgressState as AdPlacement
import ads.delegate.BannerOrNativeDelegate as BannerAdController
import ads.delegate.PageInterDelegate as InterstitialManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.g1_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.y0_2
import androidx.viewpager2.widget.ViewPager2
import animations.ShowEndAction
import app.controller.base.BaseControllerActivity as BaseActivity
import callbacks.HideEndAction
import callbacks.ResultCallback
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.NewsWebActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.NetworkGuideActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.views.tablayout.MyTabLayout2
import app.ui.ViewClicks as ClickUtils
import app.ui.KeyboardFragments.findFragment
import app.ads2.AdConfigCache as AdConfig
import app.ads2.IntConfigReader as RemoteConfig
import app.ui.dialog.MessageDialog as ConfirmDialog
import ui.binding.TabPagerBinding as ActivityMainBinding
import app.ui.callback.ScreenEventHandler as CountAction
import app.ui.callback.ScreenBinders as DialogCallback
import app.ui.callback.PlaylistFragment as NewVideosDialog
import app.ui.callback.UiEventHandler as TabBadgeAction
import app.event.ListenerRegistry as NewVideosEvent
import exit.ExitDialog
import app.home.FindFragment
import app.home.MusicTabsFragment as HomeFragment
import app.home.SearchFragment
import app.home.SettingFragment
import app.home.ShortFragment
import guide.ExitGuidePages
import guide.GuideConfig
import guide.NotificationPermission
import helpers.AppSettings
import app.util.AnalyticsLogger as AppTracker
import app.util.DeepLinkHandler as DeeplinkState
import helpers.GuideAllowClick
import helpers.UrlUtils
import images.ImageLoader2 as ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.selection.ActionRouter as DismissAction
import app.main.NavigateAfterLoginAction as AdClosedCallback
import app.main.VisibilityAction as BannerAction
import app.main.FinishOrRefreshAction as ExitConfirmAction
import app.main.MainActivityLambda as GuideResultAction
import app.main.HomeViewModel as MainViewModel
import app.main.PlayCurrentSongAction as NewVideosConfirmAction
import app.main.MultiClickAction as TabClickListener
import models.TabItem
import network.NetworkUtils
import app.notification.NotificationResidentHelper as ResidentNotification
import app.actions.ActionDispatcher2 as ShortVideoBadgeAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.push.PushNone as MediaNotifications
import ads.TaskRunnable as PostInitTask
import state.AppStateHolder as DialogQueue
import prefs.PreferenceStore
import app.callbacks.ActionInvoker as TabSelectListener
import tasks.Preloader
import app.util2.daysBetween
import app.util2.getDaysSinceInstall
import app.util2.DeviceUtils as OsVersion
import app.playlist4.ViewUtils
import java.net.URLDecoder
import kotlin.jvm.internal.FunctionAdapter
import kotlin.math.abs
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.TooltipCompat
import app.main.NewCountFetcher
import app.main.ShortsCountFetcher
import app.main.residentNotificationCoroutine
import app.push.tryShowMedia
import app.util.SongCache

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Created in initViews and attached to the pager in initData; reading it before initViews has
     * run throws, since it is lateinit.
     */
    lateinit var pagerAdapter: MainPagerAdapter
    @JvmField
    var playerPanel: BannerAdController? = null
    @JvmField
    var panelExpanded = false
    /**
     * Reset to false at the start of doHandlerNext; set in showFullScreenIntentGuide when the
     * intent's source extra is "news" or "shorts".
     */
    var fsiFromContent = false
    /**
     * Set once openDeeplinkPlaylist starts the playlist screen, so later AdEvent posts do not open
     * it a second time.
     */
    var deeplinkHandled = false

    companion object {
        /**
         * DEFAULT_VALUE - 1, that is -1, is the "no saved tab" default when reading main_position;
         * the value itself is also passed as the last argument of ImageLoader.loadImage.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun handleLaunchIntent(activity: MainActivity, intent: Intent) {
            if (SplashActivity.mShowSplash || activity.isSplashPending()) {
                SplashActivity.mShowSplash = false
                val interstitial = if (activity.isSplashPending()) {
                    val placementConfig = AdConfig.findConfig("img_open")
                    val placement = placementConfig?.let { AdPlacement(it) }
                    if (placement != null) {
                        // Only when an img_open config exists: writes 0 under "cooling_" plus that
                        // placement's key before the first home interstitial.
                        PreferenceStore.putLong(0L, "cooling_" + placement.config.key)
                    }
                    InterstitialManager.delayMillis = 2000L
                    AdConfig.findWrapper("home_first_inter")
                } else {
                    AdConfig.findWrapper("open_add_interstitial")
                }
                if (interstitial == null) {
                    activity.doHandlerNext(intent)
                } else {
                    InterstitialManager.show(activity, interstitial, AdClosedCallback(activity, true, intent)::invoke)
                }
            } else {
                activity.doHandlerNext(intent)
            }
        }
    }

    /**
     * Registered as a field initializer because androidx requires result launchers to be
     * registered before the activity is started; doHandlerNext passes it to
     * NotificationPermission.request.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(null, 11))

    /**
     * LinkedHashMap keeps insertion order, so entry i matches both pager page i and tab i;
     * setupTabViews relies on this when it calls elementAt(i).
     */
    val tabFragments = LinkedHashMap<TabItem, Fragment>()

    @JvmField
    val firstLaunchFlagKey = "kZVTPXLJkYdvFcgdbsFvhA"

    /**
     * 手势识别
     */
    val gestureDetector = GestureDetector(MyApp.instance, object : GestureDetector.SimpleOnGestureListener() {
        // dragY is the whole drag from the gesture's first down event, while the distances only
        // compare the latest step. Example: e1.y = 500 and e2.y = 650 gives dragY = 150, which
        // hides the ad view; e2.y = 380 gives -120, which shows it. Drags within 100 px, or with a
        // mostly horizontal latest step, do nothing, yet true is returned either way.
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // e1 can be null when the detector never saw the initial down event, so there is no
            // start point to measure from.
            e1 ?: return false
            if (isActivityDestroyed) return false
            val dragY = e2.y - e1.y
            if (abs(distanceY) > abs(distanceX) && dragY > 100) {
                if (!panelExpanded) hidePanel()
            } else if (abs(distanceY) > abs(distanceX) && dragY < -100) {
                if (!panelExpanded) showPanel()
            }
            return true
        }

    })

    override fun initViews() {
        GuideConfig.init()

        val app = MyApp.instance
        // Runs on the application scope, so preloading carries on even if this activity is
        // destroyed first.
        app.appScope.launch(Dispatchers.IO) {
            Preloader.preload()
        }
        // 设置tab数组
        tabFragments.apply {
            // Clearing first stops a repeated initViews call from doubling the map's entries.
            clear()
            put(
                TabItem(R.string.feed, 2131231544, 2131231545, "tab_home_click"),
                findFragment(this@MainActivity, HomeFragment::class.java)
            )
            put(
                TabItem(R.string.short_video, 2131231550, 2131231551, "tab_shorts_click"),
                findFragment(this@MainActivity, ShortFragment::class.java)
            )
            put(
                TabItem(R.string.discover, 2131231542, 2131231543, "tab_discover_click"),
                findFragment(this@MainActivity, FindFragment::class.java)
            )
            put(
                TabItem(R.string.mine, 2131231546, 2131231547, "tab_search_click"),
                findFragment(this@MainActivity, SearchFragment::class.java)
            )
            put(
                TabItem(R.string.setting, 2131231548, 2131231549, "tab_setting_click"),
                findFragment(this@MainActivity, SettingFragment::class.java)
            )
        }
        val fragments = mutableListOf<Fragment>()
        // Pages and tab titles are added in the same map order, which keeps page index and tab
        // index aligned.
        tabFragments.keys.forEach {
            tabFragments[it]?.let { it1 -> fragments.add(it1) }
            viewBinding.tabLayout.addTab(getString(it.titleRes))
        }
        pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle, fragments)
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        viewBinding.run {
            // Swiping is disabled, so pages change only through tab selection or setCurrentItem,
            // and vertical drags are left to gestureDetector.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = pagerAdapter
            // A limit equal to the tab count (five) keeps every page's fragment alive instead of
            // recreating it on tab switches.
            viewPager.offscreenPageLimit = tabFragments.size
            tabLayout.setMediator(
                viewPager, tabFragments.entries.mapTo(ArrayList(tabFragments.size)) { getString(it.key.titleRes) }, false
            )
            tabLayout.setOnTabListener(TabSelectListener(1, this@MainActivity, this)::invoke)
            // Runs after setMediator so that every tab exists before its custom view is inflated
            // and styled.
            setupTabViews()
        }

        // onNewIntent sends later intents through the same path.
        handleLaunchIntent(this, intent)
    }

    override fun observeUiState() {
        super.observeUiState()
        // Posting to adView defers the task until the view has been attached and laid out.
        viewBinding.adView.post(PostInitTask(this, 13))
        // ObserverWrapper turns these function objects into LiveData observers tied to this
        // activity's lifecycle.
        viewModel.shortVideoCount.observe(this, ObserverWrapper(ShortVideoBadgeAction(this, 15)))
        viewModel.unreadCount.observe(this, ObserverWrapper(TabBadgeAction(this, 11)))
        viewModel.newsCoverUrl.observe(this, ObserverWrapper(CountAction(this, 9)))
    }

    override fun createViewBinding(): ActivityMainBinding {
        // Hand-written view binding: missingId always holds the ID currently being checked, so the
        // exception names the first required child that is absent. For example, if the third
        // lookup fails, the message names that third ID's resource.
        val view = layoutInflater.inflate(2131558439, null, false)
        var missingId = 2131361876
        val bannerView = ViewBindings.findChildViewById<View>(view, 2131361876) as NativeOrBannerView?
        if (bannerView != null) {
            missingId = 2131362648
            if (ViewBindings.findChildViewById<View>(view, 2131362648) as FragmentContainerView? != null) {
                missingId = 2131363510
                val tabLayout = ViewBindings.findChildViewById<View>(view, 2131363510) as MyTabLayout2?
                if (tabLayout != null) {
                    missingId = 2131363807
                    val topView = ViewBindings.findChildViewById<View>(view, 2131363807) as View?
                    if (topView != null) {
                        missingId = 2131363808
                        val bottomView = ViewBindings.findChildViewById<View>(view, 2131363808) as View?
                        if (bottomView != null) {
                            missingId = 2131363830
                            val viewPager = ViewBindings.findChildViewById<View>(view, 2131363830) as ViewPager2?
                            if (viewPager != null) {
                                return ActivityMainBinding(
                                    view as LinearLayoutCompat, bannerView, tabLayout, topView, bottomView, viewPager
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Gestures are tracked only while viewModel.visible is not true (null counts as not true);
        // every event still goes on to super, so child views receive it normally.
        if (ev != null && (viewModel.visible.value != true)) {
            gestureDetector.onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Each count goes to its fetcher coroutine when daysBetween reports a gap of more than
            // zero days since the stored time; otherwise the counts are rebuilt from values
            // already stored.
            val lastShortVideoTime = PreferenceStore.getLong("set_short_video_count", 0L)
            if (daysBetween(System.currentTimeMillis(), lastShortVideoTime) > 0) {
                viewModelScope.launch {
                    ShortsCountFetcher(this@run)()
                }
            } else {
                loadShortVideoCount()
            }
        }
        viewModel.run {
            val lastNewCountTime = PreferenceStore.getLong("set_load_new_count", 0L)
            if (daysBetween(System.currentTimeMillis(), lastNewCountTime) > 0) {
                viewModelScope.launch {
                    NewCountFetcher(this@run)()
                }
            } else {
                loadNewsCover()
                topCount.postValue(PreferenceStore.getInt("new_count", 0))
                bottomCount.postValue(PreferenceStore.getInt("new_comment_count", 0))
                loadUnreadCount()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Only indexes from 0 to tabFragments.size - 1 are applied; the -1 default, or a stale
        // index left from a larger tab list, is ignored.
        val position = savedInstanceState.getInt("main_position", DEFAULT_VALUE - 1)
        if (position > DEFAULT_VALUE - 1 && position < tabFragments.size) {
            viewBinding.viewPager.setCurrentItem(position, false)
            // setCurrentItem does not restyle the tab views, so icons and text colours are
            // refreshed by hand.
            setupTabViews()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val position = viewBinding.viewPager.currentItem
        outState.putInt("main_position", position)
    }

    fun isRootActivity(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // A stored index outside ExitGuidePages.entries falls back to 0; for example, with 3
        // entries a stored 5 becomes 0.
        val savedIndex = PreferenceStore.getInt("9mdWaVcPDQ1QLlDZ", 0)
        val i = if (savedIndex < ExitGuidePages.entries.size) savedIndex else 0
        // The exit dialog appears only when the setting allows it and the guide page at that index
        // has not been opened; its show time is stored first. Otherwise back behaves normally.
        if (AppSettings.isExitDialogEnabled() && !ExitGuidePages.isPageOpened(this, ExitGuidePages.pageClasses[i] as Class<*>)) {
            PreferenceStore.putLong(System.currentTimeMillis(), "SgL68LXw2Cs3yDsrJ")
            ExitDialog(this).apply {
                onDismiss = DismissAction(2)
                onConfirm = ExitConfirmAction(true, this@MainActivity)
            }.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewVideosEvent) {
        // An empty list does nothing. Otherwise the pager jumps to the first tab and the dialog
        // shows the list size both as the title and inside the subtitle string; its confirm action
        // receives the list itself.
        if (event.listeners.isNotEmpty()) {
            if (tabFragments.size > 0) {
                viewBinding.viewPager.setCurrentItem(0, false)
                setupTabViews()
            }
            val newVideos = event.listeners
            val dialog = NewVideosDialog(this, DialogCallback(0))
            with(dialog.binding) {
                titleView.run {
                    val num = newVideos.size.toString()
                    text = num
                    visibility = View.VISIBLE
                }
                subtitleView.run {
                    val num = newVideos.size.toString()
                    text = getString(R.string.served_to_you_pcs_of_video, num)
                    visibility = View.VISIBLE
                }
                secondaryButton.setText(2131951913)
            }
            dialog.navigator = NewVideosConfirmAction(this, newVideos)
            dialog.show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGGEvent(event: AdEvent) {
        if (deeplinkHandled.not()) {
            // Opens the deeplink playlist on the main thread, and does so at most once, because of
            // deeplinkHandled.
            openDeeplinkPlaylist()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The optional main_position extra selects a tab only when it is in range; a missing extra
        // or missing extras both give -1, which is ignored.
        val position = intent.extras?.getInt("main_position", -1) ?: -1
        if (position > -1 && position < tabFragments.size) {
            viewBinding.viewPager.setCurrentItem(position, false)
            setupTabViews()
        }
        handleLaunchIntent(this, intent)
    }

    fun doHandlerNext(intent: Intent) {
        fsiFromContent = false
        // Logs home_first_show when daysBetween reports more than zero days since the last home
        // visit, else home_again_show, then stores now as the latest visit.
        val lastHomeTime = PreferenceStore.getLong("set_to_home_page_time", 0L)
        if (daysBetween(System.currentTimeMillis(), lastHomeTime) > 0) {
            AppTracker.logRemoteEvent("home_first_show")
        } else {
            AppTracker.logRemoteEvent("home_again_show")
        }
        PreferenceStore.putLong(System.currentTimeMillis(), "set_to_home_page_time")
        // When hasNotificationChannels is false, only the in-app push switch counts; when it is
        // true but isAtLeastT is false, both that switch and the system setting must be on;
        // otherwise only the system setting decides.
        val notificationsOn = if (!OsVersion.hasNotificationChannels()) {
            SongCache.isPushSwitchOn()
        } else if (!OsVersion.isAtLeastT()) {
            SongCache.isPushSwitchOn() && NotificationManagerCompat.from(this).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
        getDaysSinceInstall()
        val lastNoticeTrackTime = PreferenceStore.getLong("last_post_notice_track_time", 0L)
        // Logs the notification on/off state at most once per day by the stored track time.
        if (daysBetween(System.currentTimeMillis(), lastNoticeTrackTime) > 0) {
            PreferenceStore.putLong(System.currentTimeMillis(), "last_post_notice_track_time")
            AppTracker.logRemoteEvent(if (notificationsOn) "home_notice_on" else "home_notice_off")
        }
        if (notificationsOn) {
            // Both remote switches default to 1 when no value is found. The foreground resident
            // notification needs the app not to be in the background; otherwise the plain resident
            // notification is tried.
            if (RemoteConfig.getIntConfig(1, "img_push_residentfore_switch") == 1 && !MyApp.isBackground) {
                lifecycleScope.launch {
                    residentNotificationCoroutine(this@MainActivity)
                }
            } else if (RemoteConfig.getIntConfig(1, "img_push_resident_switch") == 1) {
                ResidentNotification.tryShowNotification(this, false)
            }
        } else {
            val mediaHelper = MediaNotifications.INSTANCE
            // The media switch is read as a string from MMKV with "1" as the default. A read
            // failure keeps "1", a null result becomes "", and any value that is not a number
            // parses to 1. So "0" turns media notifications off, while "" or "abc" leaves them on.
            var switchValue = 1.toString()
            if (!TextUtils.isEmpty("img_push_media_switch")) {
                try {
                    val mmkv = PreferenceStore.getMmkv()
                    if (mmkv != null) {
                        switchValue = mmkv.decodeString("img_push_media_switch", switchValue) ?: ""
                    }
                } catch (e: Throwable) {
                }
            }
            val mediaSwitch = try {
                switchValue.toIntOrNull() ?: 1
            } catch (e: Throwable) {
                1
            }
            if (mediaSwitch == 1) {
                mediaHelper.scope.launch {
                    this@MainActivity.tryShowMedia()
                }
            }
        }
        // The connectivity check runs on the IO dispatcher; any UI work or activity start hops
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            if (!NetworkUtils.isConnected(MyApp.instance)) {
                withContext(Dispatchers.Main) {
                    val lastGuideTime = PreferenceStore.getLong("CdQrHnbtg9y6SCvrOfk6nM", 0L)
                    // The network guide opens at most once per day, only when
                    // hasNotificationChannels is true and the guide is not suppressed.
                    if (daysBetween(System.currentTimeMillis(), lastGuideTime) > 0 &&
                        OsVersion.hasNotificationChannels() && !NetworkGuideActivity.isSuppressed()
                    ) {
                        startActivity(
                            Intent(this@MainActivity, NetworkGuideActivity::class.java).putExtras(bundleOf())
                        )
                    }
                }
            } else {
                val launcher = resultLauncher
                val callback = g1_2(4, this@MainActivity, intent)
                // The requesting flag is raised before the request starts. The request runs on the
                // application scope's Main dispatcher and uses the launcher registered at
                // construction.
                NotificationPermission.requesting = true
                MyApp.instance.appScope.launch(Dispatchers.Main) {
                    NotificationPermission.request(callback, launcher)
                }
            }
        }
    }

    private fun showPanel() {
        val binding = viewBinding
        // Fades the ad view to full opacity over 350 ms, only when it is not already VISIBLE; the
        // end action receives the binding and mode 1.
        playerPanel?.runPendingAction()
        val endAction = BannerAction(binding, 1)
        val banner: View = binding.adView
        if (banner.visibility != View.VISIBLE) {
            banner.animate().alpha(1.0f).setDuration(350L).withEndAction(ShowEndAction(11, banner, endAction)).start()
        }
    }

    fun hidePanel() {
        val binding = viewBinding
        // Mirrors showPanel: sets basic on playerPanel, then fades the ad view to transparent over
        // 350 ms unless it is already GONE; its end action gets mode 0.
        playerPanel?.basic = true
        val endAction = BannerAction(binding, 0)
        val banner: View = binding.adView
        if (banner.visibility != View.GONE) {
            banner.animate().alpha(0.0f).setDuration(350L).withEndAction(HideEndAction(14, banner, endAction)).start()
        }
    }

    fun openDeeplinkPlaylist() {
        // Only link type 100 is handled; any other type leaves deeplinkHandled false, so a later
        // AdEvent can try again.
        if (DeeplinkState.lastLinkType == 100) {
            deeplinkHandled = true
            startActivity(Intent(this, HotPlaylistDetailActivity::class.java).putExtras(bundleOf("from" to "deeplink")))
        }
    }

    fun isSplashPending(): Boolean {
        val flagSet = PreferenceStore.getBoolean(firstLaunchFlagKey, false)
        // True only when EraMusicActivity.isOpened is true and no true value has been stored under
        // firstLaunchFlagKey.
        return EraMusicActivity.isOpened && !flagSet
    }

    fun setTabBadge(index: Int, newCountText: String) {
        val tabLayout = viewBinding.tabLayout
        // Acts only on the tab at index; an out-of-range index or a tab without a custom view
        // leaves every badge unchanged.
        for (i in 0 until tabLayout.tabCount) {
            if (i != index) continue
            val v = tabLayout.getTabAt(i)?.customView ?: return
            val badge = v.findViewById<TextView>(R.id.need_update)
            // Hidden only for the exact text "0"; an empty string stays visible with no text,
            // since it passes the all-digits check but is shorter than 3 characters.
            ViewUtils.setVisibleIf(badge, newCountText != "0")
            var text = newCountText
            // 纯数字且超过两位时显示 99+
            if (text.all { it.isDigit() } && text.length > 2) {
                text = "99+"
            }
            badge.text = text
            return
        }
    }

    fun handlePushData(pushData: PushData) {
        // The URL prefix picks the action; a URL with none of the three prefixes, or a null URL,
        // does nothing. A news link opens only when it carries both newsId and a URL-decoded
        // webUrl, while a comment link opens its screen even when musicId or coverUrl is missing.
        if (pushData.url?.startsWith("img://newsInfo") == true) {
            val pushParam = UrlUtils.parseParams(pushData.url)
            val newsId: String? = pushParam["newsId"]
            val webUrl: String? = pushParam["webUrl"]?.let { URLDecoder.decode(it, "UTF-8") }
            if (webUrl != null && newsId != null) {
                val intent = Intent(this, NewsWebActivity::class.java)
                intent.putExtra("newsId", newsId)
                intent.putExtra("webUrl", webUrl)
                startActivity(intent)
            }
        } else if (pushData.url?.startsWith("img://shortVideo") == true) {
            // Index 1 is the short-video tab in tabFragments' insertion order.
            selectTab(1)
        } else if (pushData.url?.startsWith("img://commentInfo") == true) {
            val pushParam = UrlUtils.parseParams(pushData.url)
            val musicId: String? = pushParam["musicId"]
            val musicCover: String? = pushParam["coverUrl"]?.let { URLDecoder.decode(it, "UTF-8") }
            startActivity(
                Intent(this, CommentDetailActivity::class.java).putExtras(
                    bundleOf(
                        "musicId" to musicId,
                        "musicCover" to musicCover
                    )
                )
            )
        }
    }

    /**
     * 标签栏设置
     */
    fun setupTabViews() {
        // Each tab's custom view is inflated and checked only once, then reused, so the click
        // handler is attached only at that first inflation. Every call restyles the icon and title
        // for the tab's current selected state.
        val tabLayout = viewBinding.tabLayout
        for (i in 0 until tabLayout.tabCount) {
            // Relies on the tab count not exceeding the map size; a tab beyond the map would make
            // elementAt throw.
            val key = tabFragments.entries.elementAt(i).key
            tabLayout.getTabAt(i)?.run {
                var v = customView
                if (v == null) {
                    // 加载自定义标签视图并检查子视图
                    val itemView = layoutInflater.inflate(2131559057, tabLayout, false)
                    val missingId = when {
                        ViewBindings.findChildViewById<View>(itemView, R.id.iv) as AppCompatImageView? == null -> R.id.iv
                        ViewBindings.findChildViewById<View>(itemView, R.id.tv) as AppCompatTextView? == null -> R.id.tv
                        ViewBindings.findChildViewById<View>(itemView, R.id.need_update) as ShapeTextView? == null -> R.id.need_update
                        else -> null
                    }
                    if (missingId != null) {
                        val resourceName = itemView.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    v = itemView as ConstraintLayout
                    ClickUtils.onClick(v, TabClickListener(0, this, key))
                }
                customView = v

                val iv = v.findViewById<ImageView>(R.id.iv)
                // A String tag on the icon is passed to ImageLoader together with the selected or
                // unselected resource; without a tag the resource is set directly. The loader is
                // skipped once the activity is destroyed.
                if (iv.tag is String) {
                    if (!isActivityDestroyed) {
                        ImageLoader.loadImage(iv, iv.tag as String, if (isSelected) key.selectedIconRes else key.iconRes, DEFAULT_VALUE)
                    }
                } else {
                    iv.setImageResource(if (isSelected) key.selectedIconRes else key.iconRes)
                }

                val tv = v.findViewById<TextView>(R.id.tv)
                tv.setText(key.titleRes)

                try {
                    if (isSelected) {
                        // The gradient spans the text's measured width plus horizontal padding, so
                        // the text goes from the first colour on the left to the second at the
                        // right edge.
                        val width = tv.paddingLeft + tv.paint.measureText(tv.text.toString()) + tv.paddingRight
                        val textShader: Shader = LinearGradient(
                            0f,
                            0f,
                            width,
                            0f,
                            intArrayOf(
                                getColor(R.color.color_65F9F3),
                                getColor(R.color.color_FF00E6),
                            ),
                            null,
                            Shader.TileMode.CLAMP
                        )
                        tv.paint.shader = textShader
                        // Changing the paint's shader does not redraw the view by itself, so
                        // invalidate forces a redraw with the new shader.
                        tv.invalidate()
                        tv.setTextColor(getColor(R.color.color_65F9F3))
                    } else {
                        tv.paint.shader = null
                        tv.invalidate()
                        tv.setTextColor(getColor(R.color.color_FF939193))
                    }
                } catch (e: Exception) {
                    e.toString()
                }

                // Long press is turned off; on API levels above 26 the tooltip is also cleared, so
                // a long press shows no popup.
                view.setLongClickable(false)
                if (Build.VERSION.SDK_INT > 26) {
                    //防长按后检测长按弹出提示框
                    TooltipCompat.setTooltipText(view, null)
                }
            }
        }
    }

    fun selectTab(index: Int) {
        // Indexes at or above the tab count are ignored.
        if (index < viewBinding.tabLayout.tabCount) viewBinding.tabLayout.selectTab(viewBinding.tabLayout.getTabAt(index))
    }

    /**
     * equals and hashCode go through the wrapped function, so two wrappers around the same
     * function count as equal; LiveData keys its observers by equality.
     */
    class ObserverWrapper(val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * The subclass keeps PushData as the generic type, so Gson can read it at runtime.
     */
    class PushDataTypeToken : com.google.gson.reflect.TypeToken<PushData>()


    /**
     * 如果要显示全屏弹窗 让用户去打开系统设置
     */
    fun showFullScreenIntentGuide(it: Intent) {
        /**
         * Before isAtLeastU the full-screen intent counts as allowed and the method returns at
         * once; from that level on, NotificationManager decides.
         */
        var canUseFullScreenIntent = true
        if (OsVersion.isAtLeastU()) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            canUseFullScreenIntent = notificationManager.canUseFullScreenIntent()
        }
        if (canUseFullScreenIntent) return

        /**
         * The status flag 2 is posted even when a dialog is already showing or the day checks
         * below end the method early.
         */
        if (PreferenceStore.getBoolean("WdnwGlnZLm7r6rm8P", false).not()) {
            viewModel.statusFlag.postValue(2)
        }

        if (DialogQueue.Holder.instance.current() != null) return
        val dayExist = getDaysSinceInstall()
        /**
         * Allowed install days are 0 to 3, 5, 7, 10 and any multiple of 7. For example, day 14
         * passes since 14 % 7 == 0, while day 6 returns here.
         */
        if (dayExist !in 0..3 && arrayOf(5, 7, 10).indexOf(dayExist) < 0 && dayExist % 7 != 0) return

        /**
         * On top of the day rule, the guide appears at most once per day; the show time is stored
         * before the dialog opens.
         */
        val differDays = daysBetween(System.currentTimeMillis(), PreferenceStore.getLong("CpE17E634gm1vHJ3es", 0L))
        if (differDays < 1) return

        PreferenceStore.putLong(System.currentTimeMillis(), "CpE17E634gm1vHJ3es")
        val nameOfSource = it.extras?.getString("jCWDFWmX8lPCtqQ4")
        fsiFromContent = (nameOfSource == "news" || nameOfSource == "shorts")

        if (fsiFromContent) {
            AppTracker.logRemoteEvent("fsi_pushguide_show")
        }

        val onGuideResult = GuideResultAction(0, this, it)
        val message = getString(R.string.please_grant, getString(R.string.app_name))
        /**
         * Neither a back press nor a tap outside closes the dialog, so the user must press one of
         * its two buttons, both of which lead to the same GuideResultAction.
         */
        ConfirmDialog(this).apply {
            showMessage(message)
            setPositiveButton(2131951903, GuideAllowClick(0, this@MainActivity, onGuideResult))
            setNegativeButton(2131951909, y0_2(onGuideResult, 2))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }.show()
    }
}
