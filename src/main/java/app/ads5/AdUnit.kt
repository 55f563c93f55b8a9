/*
 * Drives one ad instance from adapter setup through load, show, click and close, and reports each
 * step to the analytics reporter, the pool callback and an optional listener. initPlatform runs
 * the adapter's shared init task or queues on it, then loadAd, which marks the unit pending,
 * builds request parameters, passes them to the subclass through fillParams and arms a load
 * timeout. Adapter outcomes come back through applyResponse, onLoadSuccess, failLoad and the show,
 * click and close handlers. The state field gates these steps: timeout and failure reports act
 * only while the unit is pending. Listener calls are posted to the main dispatcher.
 */
package app.ads5

import aj.AdHolder
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.google.gson.JsonObject
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import admodel.AdConfig
import admodel.AdReportData
import listener.AdEventListener

abstract class AdUnit(
    @JvmField val adInfo: AdConfig,
    val bidPrice: Double,
    val callback: AdCallback
) : AdHolder {

    @JvmField var adListener: AdEventListener? = null
    /** Takes what the unit's adapter reports about the load through its relay (AdCallbackRelay). */
    @JvmField val listener = UnitSourceListener(this)
    /**
     * Moves from OM_NONE to OM_PENDING in loadAd, then to OM_SUCCESS or OM_FAILED; only OM_SUCCESS
     * with an unexpired load makes the unit showable.
     */
    @JvmField var state: OmSessionState = OmSessionState.OM_NONE
    /**
     * Armed by loadAd and cleared by failLoad, onLoadSuccess and init or platform failure, so at
     * most one timeout is pending per unit.
     */
    var timeoutTimer: Timer? = null
    @JvmField
    var displayTimer: Timer? = null
    var loadStartTime: Long = 0
    var showStartTime: Long = 0
    /**
     * Set on each successful load; 0 means never loaded, which isExpired treats as not expired.
     */
    var lastLoadTime: Long = 0

    /**
     * The default is 3,000,000 ms (50 minutes); the longer 230-minute window is 13,800,000 ms.
     */
    var expireMillis: Long = 3000 * 1000L
    val loadTimeout: Long = 20000
    @JvmField
    val retryInterval: Long = 5000
    /**
     * One id per unit, sent with pingbacks, show results, load callbacks and click and close
     * events so they can be matched up.
     */
    val uuid: UUID = UUID.randomUUID()
    @JvmField val reportData = AdReportData(adInfo.id, adInfo.price, adInfo.format, adInfo.adType, adInfo.level)

    /**
     * Sets the longer expiry for format 5 with adType 4, clears the shown flag and pushes the
     * starting price into reportData.
     */
    init {
        if (adInfo.format == 5 && adInfo.adType == 4) {
            expireMillis = 230 * 60 * 1000L
        }
        adInfo.isShown = false
        adInfo.updatePrice(adInfo.price, reportData)
    }

    override fun poolPrice(): Double = adInfo.price

    override fun isShowable(): Boolean = state == OmSessionState.OM_SUCCESS && !isExpired

    fun cancelDisplayTimer() {
        displayTimer?.cancel()
        displayTimer = null
    }

    /**
     * Ignored unless the unit is pending, so a late adapter error after a timeout or success
     * neither reports twice nor changes state; duration is whole seconds, e.g. 4,700 ms gives 4.
     */
    fun failLoad(code: Int, msg: String) {
        timeoutTimer?.cancel()
        timeoutTimer = null
        if (state == OmSessionState.OM_PENDING) {
            val duration = (System.currentTimeMillis() - loadStartTime) / 1000
            AnalyticsReporter.reportInstanceRequestResult(duration, 0, adInfo)
            state = OmSessionState.OM_FAILED
            callback.onShowFailed(this, adInfo, code, msg)
        }
    }

    /**
     * Stores the response's level and price, then sends a pingback whose flag is 1 only for
     * bid-enabled adType 4.
     */
    fun applyResponse(response: PricePoint) {
        adInfo.level = response.level
        reportData.level = response.level
        adInfo.updatePrice(response.price, reportData)

        if (adInfo.adType == 4 && adInfo.bidEnabled) {
            AnalyticsReporter.reportPingBack(uuid.toString(), 1, adInfo)
        } else {
            AnalyticsReporter.reportPingBack(uuid.toString(), 0, adInfo)
        }
        // For adType 4 at level 4 the price becomes a running average per ad id. It is looked up
        // in memory, then in the stored JSON (only when com.blankj.utilcode.util.Utils.getApp() is non-null), else created and
        // stored at once. It is then put in memory so later responses skip the lookup.
        if (adInfo.adType == 4 && response.level == 4) {
            val cache = AverageCache.cache
            var avg = cache[adInfo.id] as AverageCache.RunningAverage?
            if (avg == null) {
                avg = if (com.blankj.utilcode.util.Utils.getApp() != null) {
                    val json = SpCache.getString("jBkE2aoE${adInfo.id}") ?: ""
                    GsonHolder.GSON.fromJson(json, AverageCache.RunningAverage::class.java)
                } else {
                    null
                }
                if (avg == null) {
                    avg = AverageCache.RunningAverage(adInfo.id)
                    AverageCache.storeAverage(adInfo.id, avg)
                }
                cache[adInfo.id] = avg
            }
            // The price that is applied is the running average after this sample is added, not the
            // raw response price.
            adInfo.updatePrice(avg.addSample(response.price), reportData)
        }

        // Posted to the main thread so listener code never runs on the adapter's calling thread.
        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onLoadSuccess(response.price, adInfo, uuid.toString())
        }
    }

    fun fetchAdData() {
        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onAdDataFetched()
        }
    }

    /**
     * Applies a price change reported after load and always sends a pingback with flag 0.
     */
    fun onPriceUpdate(priceUpdate: Double) {
        adInfo.updatePrice(priceUpdate, reportData)
        AnalyticsReporter.reportPingBack(uuid.toString(), 0, adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onPriceUpdate(priceUpdate)
        }
    }

    /**
     * Drops any display timer and reports a failed show (flag 0) before the pool callback and
     * listener are told.
     */
    fun onShowError(code: Int, msg: String?) {
        cancelDisplayTimer()
        AnalyticsReporter.reportShowResult(uuid.toString(), 0, adInfo)
        callback.onClick(adInfo)
        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onShowError(code, msg)
        }
    }

    /**
     * Format 5 at level 4 switches to the 230-minute expiry; other levels keep the current
     * expireMillis.
     */
    fun setReportType(level: Int) {
        adInfo.level = level
        reportData.level = level
        if (adInfo.format == 5 && level == 4) {
            expireMillis = 230 * 60 * 1000L
        }
    }

    open val isExpired: Boolean
        get() = lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime >= expireMillis

    /**
     * Finds the adapter for adType; a missing adapter fails at once with -10003.
     */
    fun initPlatform() {
        val adType = adInfo.adType
        val task = AdapterFactory3.INSTANCE.getAdapter(adType)
        if (task != null) {
            val initCallback = object : InitCallback {
                override fun onInitSuccess() {
                    // For adType 20, when called on the main looper, the load moves to the IO
                    // dispatcher.
                    if (adInfo.adType == 20 &&
                        Looper.myLooper() == Looper.getMainLooper()) {
                        // avoid loading on the main thread
                        GlobalScope.launch(Dispatchers.IO) {
                            loadAd()
                        }
                    } else {
                        loadAd()
                    }
                }

                override fun onInitFailed(error: String?) {
                    timeoutTimer?.cancel()
                    timeoutTimer = null
                    state = OmSessionState.OM_FAILED
                    callback?.onShowFailed(this@AdUnit, adInfo, -10002, error)
                }
            }
            // An adapter that has already initialised loads at once; otherwise the callback waits
            // on the task's shared list.
            if (task.isSucceeded()) {
                initCallback.onInitSuccess()
            } else {
                task.pendingCallbacks.add(initCallback)
                // Only the first caller starts the task; later units just queue their callbacks
                // until notifyResult runs them.
                if (task.state != InitTask.InitState.INITIALIZING) {
                    task.state = InitTask.InitState.INITIALIZING
                    try {
                        task.start(InitCallbackAdapter(task))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        task.notifyResult(false, e.message)
                    }
                }
            }
        } else {
            timeoutTimer?.cancel()
            timeoutTimer = null
            state = OmSessionState.OM_FAILED
            callback.onShowFailed(this, adInfo, -10003, "ERROR_NOT_SUPPORTED_PLATFORM")
        }
    }


    fun loadAd() {
        state = OmSessionState.OM_PENDING
        val sb = com.blankj.utilcode.util.Utils.getApp()
        val hasNet = if (sb != null) {
            try {
                val cm = sb.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.activeNetworkInfo?.isAvailable ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else false

        // With no network, or no context from com.blankj.utilcode.util.Utils.getApp(), the load fails with -10001 and no timeout
        // is armed.
        if (!hasNet) {
            failLoad(-10001, "ERROR_NO_NETWORK")
            return
        }

        loadStartTime = System.currentTimeMillis()

        // These three keys always exist, holding empty strings unless a currency or a positive bid
        // fills them.
        val params = hashMapOf<String, Any>("yKoyqBHr" to "", "HHVrI_7K" to "")
        params["B0AJthIew"] = ""

        val bidInfo = adInfo.bidInfo
        bidInfo?.currency?.let { params["yKoyqBHr"] = it }
        if (bidPrice > 0) {
            // The bid is sent in hundredths, rounded up: 1.234 gives 123.4, sent as "124", while
            // the raw value goes in as its text.
            params["HHVrI_7K"] = kotlin.math.ceil(bidPrice * 100).toInt().toString()
            params["B0AJthIew"] = bidPrice.toString()
        }

        if (adInfo.adType == 6) {
            params["ad_info"] = adInfo
        }

        params["mm5p"] = adInfo.network
        // Uses the cached ad's priority for this network, or "0" if none is cached.
        params["strategy"] = AdConfigHolder.getCachedAd(adInfo.network)?.priority ?: "0"
        params["pcc0"] = uuid.toString()

        // The subclass starts the network request here; it may fail or succeed synchronously,
        // which the state check below accounts for.
        fillParams(params)

        // No timeout is armed if fillParams already ended the load.
        if (state == OmSessionState.OM_PENDING) {
            timeoutTimer?.cancel()
            timeoutTimer = null
            timeoutTimer = Timer()
            timeoutTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Rechecked when the timer fires, since the load may have finished during the
                    // 20,000 ms wait.
                    if (state == OmSessionState.OM_PENDING) {
                        failLoad(-10004, "ERROR_LOAD_TIME_OUT")
                    }
                }
            }, loadTimeout)
        }
    }

    /**
     * Records this unit as the latest interstitial config and sends an ad_click event with time
     * since show and since load.
     */
    fun onClick() {
        // If the unit was never shown, showStartTime is 0 and this is the whole epoch time.
        val duration = System.currentTimeMillis() - showStartTime
        AdConfigHolder.lastUpdateTime = System.currentTimeMillis()
        AdConfigHolder.interstitialConfig = adInfo

        val clickId = uuid.toString()
        val ageFromLoad = System.currentTimeMillis() - lastLoadTime
        val ts = System.currentTimeMillis()

        val pid = AdConfigHolder.placementId
        val reqId = adInfo.requestId
        val format = adInfo.format
        val label = adInfo.label
        val level = adInfo.level
        val provider = adInfo.network

        val adClick = JsonObject()
        adClick.addProperty("g79u", "ad_click")
        adClick.addProperty("timestamp", ts)
        adClick.addProperty("xtgk", pid)
        adClick.addProperty("kmyc", reqId)
        val adType = adInfo.adType
        adClick.addProperty("ge4s", adType)
        adClick.addProperty("m4h4", format)
        adClick.addProperty("oqf5", format)
        adClick.addProperty("w05w", label)
        adClick.addProperty("k9hb", level)
        adClick.addProperty("mm5p", AnalyticsReporter.parsePublisherId(provider))
        adClick.addProperty("m9g4", duration)
        adClick.addProperty("pzik", ageFromLoad)
        adClick.addProperty("pcc0", clickId)

        AdConfigHolder.bannerConfig?.trackEvent(adClick)
        // a click shortly after the show is reported separately
        if (duration < 2500) {
            val showClickTs = System.currentTimeMillis()
            val showClick = JsonObject()
            showClick.addProperty("g79u", "ad_show_click")
            showClick.addProperty("timestamp", showClickTs)
            showClick.addProperty("xtgk", AdConfigHolder.placementId)
            showClick.addProperty("kmyc", adInfo.requestId)
            showClick.addProperty("ge4s", adType)
            showClick.addProperty("m4h4", adInfo.format)
            showClick.addProperty("oqf5", adInfo.format)
            showClick.addProperty("w05w", adInfo.label)
            showClick.addProperty("k9hb", adInfo.level)
            showClick.addProperty("mm5p", AnalyticsReporter.parsePublisherId(adInfo.network))
            showClick.addProperty("ag1c", duration)
            AdConfigHolder.bannerConfig?.trackEvent(showClick)
        }

        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onClick(AdReportData(adInfo.id, adInfo.price, adInfo.format, adInfo.adType, adInfo.level))
        }
    }

    /**
     * Sends an ad_close event with time since show, then informs the pool callback and the
     * listener.
     */
    fun onClose() {
        val duration = System.currentTimeMillis() - showStartTime
        val clickId = uuid.toString()

        val ts = System.currentTimeMillis()
        val pid = AdConfigHolder.placementId
        val reqId = adInfo.requestId
        val adType = adInfo.adType
        val format = adInfo.format
        val label = adInfo.label
        val level = adInfo.level
        val provider = adInfo.network

        val adClose = JsonObject()
        adClose.addProperty("g79u", "ad_close")
        adClose.addProperty("timestamp", ts)
        adClose.addProperty("xtgk", pid)
        adClose.addProperty("kmyc", reqId)
        adClose.addProperty("ge4s", adType)
        adClose.addProperty("m4h4", format)
        adClose.addProperty("oqf5", format)
        adClose.addProperty("w05w", label)
        adClose.addProperty("k9hb", level)
        adClose.addProperty("mm5p", AnalyticsReporter.parsePublisherId(provider))
        adClose.addProperty("close_time", duration)
        adClose.addProperty("pcc0", clickId)

        AdConfigHolder.bannerConfig?.trackEvent(adClose)
        callback.onError(adInfo)

        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onClosed()
        }
    }

    /**
     * Cancels the timeout, reports a success (flag 1) with the load time in seconds, and restarts
     * the expiry clock.
     */
    fun onLoadSuccess() {
        timeoutTimer?.cancel()
        timeoutTimer = null

        AnalyticsReporter.reportInstanceRequestResult(
            (System.currentTimeMillis() - loadStartTime) / 1000,
            1,
            adInfo
        )

        lastLoadTime = System.currentTimeMillis()
        if (state == OmSessionState.OM_PENDING) {
            state = OmSessionState.OM_SUCCESS
            callback.onLoadEnd(this, adInfo)
        } else {
            state = OmSessionState.OM_SUCCESS
            callback.onClose(this)
        }
    }

    /**
     * Starts the show clock used by click and close durations and reports a successful show (flag
     * 1).
     */
    fun onShow() {
        showStartTime = System.currentTimeMillis()
        cancelDisplayTimer()
        AnalyticsReporter.reportShowResult(uuid.toString(), 1, adInfo)
        callback.onLoadStart(this, adInfo)

        GlobalScope.launch(Dispatchers.Main) {
            adListener?.onShow()
        }
    }

    /** Pauses the network's ad while the unit waits; subclasses holding one override it. */
    open fun pause() {
    }

    /** Lets go of the network's ad; subclasses holding one override it. */
    open fun destroy() {
    }

    /**
     * Receives the request map from loadAd; implementations start the network load and report back
     * through the unit's handlers.
     */
    abstract fun fillParams(params: HashMap<String, Any>?)
}
