/*
 * Splash screen that runs the consent check, the optional open ad and the permission guide before
 * forwarding to the main screen. Every start, from initViews or onNewIntent, first reads the
 * intent through getIntentPayload and then calls runStartupLogic. runStartupLogic sets the UMP
 * consent status, observes it, and calls showAdIfReady. When consent is not yet final,
 * showAdIfReady sets mConsent so the observer can retry later. After the ad step finishes,
 * startSplash either shows the permission layout or calls navigateNext, which forwards the stored
 * intent's URI or extras to MainActivity and finishes. State shared across instances lives in the
 * companion object, including mRestoredFromSave, which makes a restored screen skip the ad.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.splash

import kotlin.jvm.internal.Ref.BooleanRef
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ProgressBar
import android.widget.Space

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ActivityUtils
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.activity.ForegroundAdActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.MusicSceneActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetClassic
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall

import app.util.AnalyticsLogger
import app.util.DateUtils
import app.util.DeepLinkHandler
import app.util.DialogUtils
import app.util.SongCache

import app.ads2.AdConfigCache
import app.ads2.GdprConsent
import app.ads2.InitUmpCheck
import app.ads2.UmpTimeoutWait

import network.NetworkUtils as ConnectivityChecker
import app.json.JsonParser

import ui.binding.SplashLayoutBinding

import app.splash.DailyTrackingActivity
import app.splash.IdleSplashHandler
import app.splash.SplashPermissionCallback

import app.model.ProgressState

import consent.ConsentManager
import consent.ConsentStatus

import app.ui.ViewClicks

import app.discover.ClickHandler

import app.base.ActionDispatcher
import app.base.UiActionHandler as BaseUiActionHandler

import app.callback.UiActionHandler

import app.callbacks2.PlaybackQueryFunction
import app.callbacks2.PlayerQueryAction

import app.ads4.AdActivityWhitelist
import app.ads4.ForegroundAdLifecycle

import app.fcm2.PushEvent

import analytics.Analytics

import prefs.PreferenceStore

import org.greenrobot.eventbus.EventBus as AppEvents

import permission.PermissionChecker
import permission.PermissionUtils

import app.util2.DeviceUtils

import app.playlist4.ViewUtils

import androidx.viewbinding.ViewBindings

/**
 * The lint suppression allows this activity to act as its own splash screen in place of the
 * platform splash API.
 */
@SuppressLint(value = ["CustomSplashScreen"])
class SplashActivity : DailyTrackingActivity<ConsentManager, SplashLayoutBinding>() {

    /**
     * Holds the latest intent from getIntentPayload; navigateNext reads its action, data and
     * extras when it forwards to MainActivity.
     */
    var mIntent: Intent? = null
    /**
     * While true, checkPermissionAndStart moves on only if the permission and notification checks
     * pass; once false, it moves on regardless.
     */
    var isFirstRun = true

    override fun isLightSystemBars(): Boolean {
        return false
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order. Before each lookup,
     * `id` is set to that child's ID, so when a lookup returns null, `id` names the first missing
     * view for the exception.
     */
    override fun createViewBinding(): SplashLayoutBinding {
        val view = layoutInflater.inflate(2131559104, null, false)
        var id = 2131362408
        // The Space is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<Space>(view, 2131362408) != null) {
            id = 2131362658
            val group = ViewBindings.findChildViewById<Group>(view, 2131362658)
            if (group != null) {
                id = 2131362939
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362939) != null) {
                    id = 2131363000
                    val permissionLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363000)
                    if (permissionLayout != null) {
                        id = 2131363359
                        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363359)
                        if (progressBar != null) {
                            id = 2131363670
                            val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363670)
                            if (titleText != null) {
                                id = 2131363671
                                val hintText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363671)
                                if (hintText != null) {
                                    id = 2131363739
                                    val linkText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363739)
                                    if (linkText != null) {
                                        id = 2131363740
                                        val subLinkText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363740)
                                        if (subLinkText != null) {
                                            id = 2131363764
                                            val laterText = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363764)
                                            if (laterText != null) {
                                                id = 2131363782
                                                val allowButton = ViewBindings.findChildViewById<ShapeTextView>(view, 2131363782)
                                                if (allowButton != null) {
                                                    // The root view is cast to ConstraintLayout, so the
                                                    // layout's root must be that type.
                                                    return SplashLayoutBinding(
                                                        view as ConstraintLayout, group, permissionLayout,
                                                        progressBar, titleText, hintText, linkText,
                                                        subLinkText, laterText, allowButton
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null; `id` still holds the ID of that lookup.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override val isForegroundAdScreen: Boolean
        get() = true

    /**
     * Evaluated once, when the activity is constructed. It is null when no config exists for
     * "img_open", and in that case showAdIfReady skips the ad and calls startSplash.
     */
    val mAdConfig: ProgressState? = AdConfigCache.findConfig("img_open")?.let { ProgressState(it) }

    /**
     * onNewIntent reruns startup only when this is 0 or 100; onDestroy resets it to 0.
     */
    var mCurState = 0
    /**
     * Set when showAdIfReady is called before UMP reaches a final status. The status observer in
     * runStartupLogic then calls showAdIfReady again.
     */
    var mConsent = false

    override fun onDestroy() {
        super.onDestroy()
        mCurState = 0
    }

    /**
     * The new intent must be parsed before startup reruns, because navigateNext reads mIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getIntentPayload(intent)
        if (mCurState == 0) {
            runStartup(this)
        } else if (mCurState == 100) {
            runStartup(this)
        }
    }

    /**
     * Sets the shared restore flag. The next runStartupLogic then goes straight to startSplash and
     * skips the ad; navigateNext clears the flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mRestoredFromSave = true
    }

    /**
     * The payload is read before runStartup so that mIntent is set before any navigation. The idle
     * handler runs once the main queue has no pending work.
     */
    override fun initViews() {
        getIntentPayload(intent)
        runStartup(this)

        val queue: MessageQueue = Looper.myQueue()
        queue.addIdleHandler(IdleSplashHandler())
    }

    override fun initData() {
        super.initData()
        ViewUtils.setTextWithColors(binding.titleText, R.color.green_plant)
    }

    fun getIntentPayload(intent: Intent?) {
        // Clears the previous deep-link IDs first, so an intent without data does not inherit
        // stale values.
        DeepLinkHandler.lastLinkId = -1
        DeepLinkHandler.lastLinkType = -1
        intent?.data?.let {
            // The URI is passed both as a Uri and as its string form.
            DeepLinkHandler.handleDeepLink(it, it.toString(), "FB")
        }

        // Stored before any early return, so navigateNext sees every intent, including intents
        // without extras.
        mIntent = intent

        // 处理 from_weight 参数
        val pushId = intent?.getStringExtra("from_weight")
        // Any non-null from_weight extra, even an empty one, counts a request and refreshes all
        // three widgets.
        if (pushId != null) {
            SongCache.incrementRequestCount(pushId)
            // from_weight 非空时刷新小部件
            AppWidgetRecordPlayerSmall.getInstance().refresh(this)
            AppWidgetRecordPlayer.obtain().refresh(this)
            AppWidgetClassic.getInstance().refreshWidget(this)
        }

        //事件统计跳转点击记录
        val exotericism = intent?.getStringExtra("jCWDFWmX8lPCtqQ4")
        // An absent or empty value ends here; only intents that carry this extra reach the click
        // logging.
        if (exotericism.isNullOrEmpty()) return

        when (exotericism) {
            "like", "daily", "clean" -> {
                AnalyticsLogger.logEvent("dfx2", exotericism)
                AnalyticsLogger.logEvent("aacq", exotericism)

                AnalyticsLogger.logRemoteEvent("img_resident_click", exotericism)
                // Only "daily" records the click time and rebroadcasts; "like" and "clean" just
                // log.
                if (exotericism == "daily") {
                    // lifecycleScope ties this work to the activity and cancels it if the activity
                    // is destroyed first.
                    lifecycleScope.launch {
                        // 常驻通知点击，记录点击时间，然后刷新广播
                        val endTime =
                            System.currentTimeMillis()
                        PreferenceStore.putLong(endTime, "resident_today_click_time")
                        val intent =
                            Intent("action.update.resident.notification").setPackage("com.dormerex.musicplayer.mp3.audio.player")
                        intent.putExtra("firstLetter", SongCache.getUserGender())
                        this@SplashActivity.sendBroadcast(intent)
                    }
                }
            }

            "open" -> {
                AnalyticsLogger.logEvent("dfx2", exotericism)
                AnalyticsLogger.logEvent("aacq", exotericism)
                AnalyticsLogger.logRemoteEvent("img_resident_effect_click", exotericism)
            }

            else ->
                //推送点击
                if (exotericism in listOf(
                        "random",
                        "ulike",
                        "hot",
                        "era",
                        "dailylist",
                        "effect",
                        "news",
                        "comment",
                        "shorts"
                    )
                ) {
                    var isMsg = false
                    var pushInfo: String? = null
                    try {
                        // The push payload is JSON. pushInfo joins hasSong, userType and pushId
                        // with underscores, each rendered by string templating.
                        val pushJson = intent?.getStringExtra("XznmZhc2J7")
                        if (pushJson != null) {
                            val pushData =
                                JsonParser.getGson().fromJson<PushData>(pushJson, PushDataTypeToken().type)
                            isMsg = pushData.isMediaNotify
                            pushInfo = "${pushData.hasSong}_${pushData.userType}_${pushData.pushId}"

                            // Only media-type pushes send the raw JSON on to the
                            // media-notification broadcast.
                            if (isMsg) {
                                val intent = Intent("com.dormerex.musicplayer.mp3.audio.player.media.notification")
                                    .setPackage("com.dormerex.musicplayer.mp3.audio.player")
                                intent.putExtra("XznmZhc2J7", pushJson)
                                sendBroadcast(intent)
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }

                    AnalyticsLogger.logEvent("dfx2", pushInfo)
                    // Media pushes and ordinary pushes are logged under different remote event
                    // names.
                    val playBtnEffect = if (isMsg) "img_mediapush_click" else "img_pushup_click"
                    AnalyticsLogger.logRemoteEvent(playBtnEffect, pushInfo)
                }
        }
    }


    /**
     * Checks the audio-read permission first; the notification check runs only when that
     * permission is granted.
     */
    fun checkPermissionAndStart() {
        val hasPermission = PermissionChecker.isGranted(
            MyApp.application,
            PermissionUtils.asArrayList("android.permission.READ_MEDIA_AUDIO")
        )
        var isPermitted = false
        if (hasPermission) {
            val app = MyApp.application
            // When isLegacyOs is false, only SongCache.isFlagEnabled counts. When it is true and
            // notification permission is not required, both the flag and system notification
            // enablement must hold. Otherwise only enablement counts.
            val hasNotify = if (!DeviceUtils.isLegacyOs()) {
                SongCache.isFlagEnabled()
            } else if (!DeviceUtils.isNotificationPermissionRequired()) {
                SongCache.isFlagEnabled() && NotificationManagerCompat.from(app).areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(app).areNotificationsEnabled()
            }
            isPermitted = hasNotify
        }
        // Continues when the checks pass or when isFirstRun is false; otherwise it returns and
        // leaves the current layout as it is.
        if (isPermitted || !isFirstRun) {
            binding.contentGroup.visibility = View.VISIBLE
            binding.permissionLayout.visibility = View.GONE
            if (SongCache.hasAuthorization()) {
                navigateNext()
            } else {
                // Stores has_authorization as true, then shows MusicSceneActivity in place of
                // going to the main screen.
                PreferenceStore.putBoolean("has_authorization", true)
                startActivity(
                    Intent(
                        this,
                        MusicSceneActivity::class.java
                    ).putExtras(bundleOf())
                )
                finish()
            }
        }
    }

    /**
     * 启动逻辑：未授权时展示权限引导
     */
    fun startSplash() {
        // With authorization already present, it navigates straight away; otherwise it requests
        // permissions and shows the guide layout.
        if (SongCache.hasAuthorization()) {
            navigateNext()
        } else {
            AnalyticsLogger.logRemoteEvent("open_start_show")
            DialogUtils.requestPermissions(this, PlaybackQueryFunction(1), SplashPermissionCallback(this, false), isFirst = false, "android.permission.READ_MEDIA_AUDIO")
            binding.hintText.text = getString(R.string.make_usage_degree)
            binding.contentGroup.visibility = View.GONE
            binding.permissionLayout.visibility = View.VISIBLE

            ViewClicks.bindClick(binding.allowButton, ClickHandler(this, 8))

            // Scales the button from 90% to 100% about its center over 800 ms, then reverses,
            // repeating indefinitely: a pulse of 1.6 s per full cycle.
            val scaleAnimation = ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 800L
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                interpolator = LinearInterpolator()
            }
            binding.allowButton.startAnimation(scaleAnimation)

            ViewClicks.bindClick(binding.laterText, ActionDispatcher(this, 11))
            ViewClicks.bindClick(binding.linkText, BaseUiActionHandler(this, 10))
        }
    }

    /**
     * 跳转到主页或目标页面
     */
    fun navigateNext() {
        // Clearing mRestoredFromSave lets the next runStartupLogic go through the ad step again.
        val action = mIntent?.action
        val dataUrl = mIntent?.data
        mRestoredFromSave = false
        // A VIEW intent with a URI is forwarded to MainActivity with that URI and action.
        if (Intent.ACTION_VIEW == action && dataUrl != null) {
            startActivity(Intent(this, MainActivity::class.java).setData(dataUrl).setAction(action))

        } else {
            val pushId = mIntent?.getStringExtra("from_weight")
            val exotericism = mIntent?.getStringExtra("jCWDFWmX8lPCtqQ4")
            val pushData = mIntent?.getStringExtra("XznmZhc2J7")
            // With no push or click extras, MainActivity is started only when this activity is the
            // task root. Otherwise finishing it returns to the activity below it in the task.
            if (pushId.isNullOrEmpty() && exotericism.isNullOrEmpty() && pushData.isNullOrEmpty()) {
                if (isTaskRoot) {
                    startActivity(Intent(this, MainActivity::class.java).putExtras(bundleOf()))
                }
            } else {
                // The three extras are forwarded under the same keys, null values included, so
                // MainActivity sees the same payload.
                startActivity(
                    Intent(this, MainActivity::class.java).putExtras(
                        bundleOf(
                            "from_weight" to pushId,
                            "jCWDFWmX8lPCtqQ4" to exotericism,
                            "XznmZhc2J7" to pushData
                        )
                    )
                )
            }
        }

        // Every branch finishes the splash.
        finish()
    }

    /**
     * 展示广告
     * 广告展示成功或失败
     */
    fun showAdIfReady() {
        val status = viewModel.status

        // Any status other than the three final ones defers the ad; the observer in
        // runStartupLogic retries it.
        if (status.value != ConsentStatus.UMP_STATUS_FINISH &&
            status.value != ConsentStatus.UMP_STATUS_SHOW_DIALOG_SUCCESS &&
            status.value != ConsentStatus.UMP_STATUS_HAS_SHOW
        ) {
            //  UMP还未完成或者出现了表单错误，延迟
            mConsent = true
            return
        }

        mConsent = false

        var isSkip = false

        val callback = PlayerQueryAction(1)
        val adCallback = UiActionHandler(this, 12)

        if (mAdConfig != null) {
            val adConfig = mAdConfig!!.config
            // When the config is blocked, callback gets false and the code falls through to
            // adCallback(true) further down.
            val isTagOpen = adConfig.isBlocked()

            if (isTagOpen) {
                callback.invoke(false) // 开关为关闭状态，不执行广告加载逻辑
            }

            val config = adConfig.entity()
            if (!(isTagOpen || config == null)) {
                // The cooldown applies only when getCd() is positive, and it is measured in
                // seconds. Example: cd 30, last shown 100000 ms, now 120000 ms gives 20000 <
                // 30000, so the ad is skipped and "ad_cd_holdup" is logged.
                if (config.getCd() != 0 && config.getCd() >= 0) {
                    val key = adConfig.key
                    val preKey = "cooling_$key"

                    // The default of 0 makes the elapsed time huge, so the first show always
                    // passes the cooldown.
                    val lastTime = PreferenceStore.getLong(preKey, 0)
                    DateUtils.formatDate(lastTime, null)

                    val isOpen = (System.currentTimeMillis() - lastTime) >= config.getCd() * 1000
                    if (!isOpen) {//拦截
                        Analytics.logEvent("ad_cd_holdup", key)
                    }
                    isSkip = !isOpen
                }

                if (!isSkip) {
                    // launchWhenResumed holds the ad until the activity is resumed. The return
                    // keeps adCallback from firing immediately in this case.
                    lifecycleScope.launchWhenResumed {
                        mAdConfig!!.showSuspendAd(
                            adCallback,
                            adConfig.key,
                            callback,
                            context = this@SplashActivity
                        )
                    }
                    return
                }
            }

            // Reached when the config is blocked, has no entity, or is still cooling down.
            adCallback.invoke(true) // 广告关闭、无广告配置，或者冷却未完成
        } else {
            // 无广告配置，直接进入启动流程
            startSplash()
        }
    }

    fun runStartupLogic(activity: SplashActivity) {
        val consentHelper = activity.viewModel
        var tc = ""
        // 安全地获取 SharedPreferences
        val prefs = PreferenceManager.getDefaultSharedPreferences(MyApp.application)
        if (prefs != null) {
            // IABTCF_TCString is the IAB TCF key that consent tools store in the default shared
            // preferences. A non-empty value means consent was already collected.
            tc = prefs.getString("IABTCF_TCString", "") ?: ""
        }
        val status = consentHelper.status
        if (tc.isNotEmpty()) {
            //  本地有同意数据，不请求，直接进入APP
            status.value = ConsentStatus.UMP_STATUS_HAS_SHOW
        } else {
            //  本地没有同意数据，开始UMP检查
            status.value = ConsentStatus.UMP_STATUS_START

            val shouldLoadAdsCallback: (Boolean) -> Unit = { isInEu ->
                consentHelper.dispatchAfterConsentState(isInEu, activity)
            }

            // When online, the UMP check and the timeout wait run concurrently and share the same
            // BooleanRef instance. When offline, the callback runs immediately with false.
            if (ConnectivityChecker.isConnected(MyApp.application)) {
                GdprConsent.gdprFlag = true
                // UMP检查与超时等待共用的标记
                val umpFlag = BooleanRef()
                activity.lifecycleScope.launch { InitUmpCheck.run(umpFlag, shouldLoadAdsCallback) }
                activity.lifecycleScope.launch { UmpTimeoutWait.run(umpFlag, shouldLoadAdsCallback) }
            } else {
                GdprConsent.gdprFlag = false
                shouldLoadAdsCallback.invoke(false)
            }
        }
        // Marks the app as in the foreground for the foreground-ad lifecycle.
        ForegroundAdLifecycle.instance.value.inBackground = false

        AnalyticsLogger.logRemoteEvent("open_show")
        // Posts on the default EventBus, so registered subscribers get a PushEvent on each
        // startup.
        AppEvents.getDefault().post(PushEvent())

        // Finishes every open activity whose class exactly matches a listed ad activity or
        // ForegroundAdActivity; subclasses do not match. Zero transitions suppress the close
        // animation, and any Throwable is swallowed so that startup continues.
        try {
            val list = mutableListOf<Class<*>>()
            list.addAll(listOf(*AdActivityWhitelist.adActivities))
            list.add(ForegroundAdActivity::class.java)
            for (clazz in list) {
                val activities = ActivityUtils.getActivityList()
                for (ac in activities) {
                    if (ac.javaClass == clazz) {
                        ac.finish()
                        ac.overridePendingTransition(0, 0)
                    }
                }
            }
        } catch (e: Throwable) {
        }

        // The observer is bound to the activity's lifecycle; it acts only while mConsent marks a
        // deferred ad.
        activity.viewModel.status.observe(activity) {
            // UMP状态变化时，若广告展示被延迟则重新尝试
            if (activity.mConsent) {
                activity.showAdIfReady()
            }
        }

        // A screen restored from saved state goes straight to startSplash without attempting the
        // ad.
        if (mRestoredFromSave) {
            // 从保存状态恢复时，直接进入启动流程
            activity.startSplash()
        } else {
            // showAdIfReady is launched in a coroutine instead of being called inline.
            activity.lifecycleScope.launch { activity.showAdIfReady() }
        }
    }

    /**
     * These fields are shared by every SplashActivity instance in the process.
     */
    companion object {
        /**
         * Sets mNewIntent and records the tag in mCurTag.
         */
        fun setEntryTag(tagValue: String) {
            mNewIntent = true
            mCurTag = tagValue
        }

        /**
         * Private, so only this class can start the startup sequence; it delegates to
         * runStartupLogic with the same activity.
         */
        private fun runStartup(activity: SplashActivity) = activity.runStartupLogic(activity)

        var mShowSplash = false
        var mNewIntent = false
        var mCurTag = ""
        /**
         * Set by onSaveInstanceState and cleared by navigateNext; while true, runStartupLogic
         * skips the ad step.
         */
        var mRestoredFromSave = false

        /** The splash ad's last result, as its callback reports it. */
        @JvmField
        var resultFlag = false

        /** Set once a lock-screen activity has been created in this process. */
        @JvmField
        var lockScreenCreated = false
    }
}
