/*
 * Keeps an in-memory table of ad strategies keyed by strategy name and fills it from three
 * sources: the stored JSON under SpCache key "data0", a bundled asset file, or a remote fetch
 * through a Retrofit ShellApi. loadAndNotify is the entry point: it queues the caller's callback,
 * loads the stored copy if the table is empty, and then either starts a fetch or runs the queued
 * callbacks. Every source goes through buildConfig to become AdSettings, and then through
 * applyConfig, which fills the table and pushes derived data into TradPlus and the AdKinds
 * placement maps. fetchRemoteConfig sets the fetching flag when it launches a fetch task, and
 * clears it here only if the launch throws.
 */
package app.ads5

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.tradplus.ads.open.TradPlusSdk
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import admodel.AdConfig
import model.AdSettings
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tasks.StringUtils

class AdConfigLoader {

    /**
     * Rebuilt from scratch by applyConfig; while it is empty, loadAndNotify reads the stored copy
     * and then goes to the network.
     */
    val adInfoCache = HashMap<String, AdSettings.AdStrategy>()
    /**
     * Holds callbacks that are waiting for a usable table, and also serves as the lock for
     * loadAndNotify. Callbacks queued while the table stays empty are not run by that call.
     */
    val pendingCallbacks = ConcurrentLinkedQueue<Callback>()
    @Volatile
    var fetching = AtomicBoolean(false)
    /**
     * Name of the bundled fallback asset; while it is empty, loadFromAssets does nothing.
     */
    var assetFileName = ""
    /**
     * Built lazily on the first fetch and reused after that.
     */
    var apiService: ShellApi? = null

    fun loadAndNotify(context: Context, listener: Callback?) {
        synchronized(pendingCallbacks) {
            listener?.let { pendingCallbacks.add(it) }
            // Storage is read only when memory holds nothing, so repeat calls do not parse again.
            if (adInfoCache.isEmpty()) {
                loadFromCache(context)
            }
            if (adInfoCache.isEmpty()) {
                // Nothing usable in memory or storage: start a fetch with callback=true and leave
                // the queued callbacks in the queue, since there is no table to serve yet.
                fetchRemoteConfig(context, true)
            } else {
                if (isCacheExpired(context)) {
                    // An expired table with AdConfigHolder.enabled at minute zero of the hour
                    // hands the refresh to RandomDelayCoroutine on the IO dispatcher; e.g. a call
                    // at 14:00 takes that branch, while one at 14:01 fetches directly.
                    if (AdConfigHolder.enabled && Calendar.getInstance()
                            .get(Calendar.MINUTE) == 0
                    ) {
                        GlobalScope.launch(
                            Dispatchers.IO,
                            block = RandomDelayCoroutine(this, context, null)
                        )
                    } else {
                        fetchRemoteConfig(context, false)
                    }
                }
                // Callers are served from the current table even when a refresh was just started;
                // poll removes each callback, so each one runs only once.
                while (true) {
                    val cb = pendingCallbacks.poll() ?: break
                    cb.run()
                }
            }
        }
    }

    /**
     * The callback flag is only passed on to ConfigSaveTask.
     */
    fun fetchRemoteConfig(context: Context, callback: Boolean) {
        if (apiService == null) {
            val interceptor = HttpLoggingInterceptor(StringUtils(21))
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val builder = OkHttpClient.Builder()
            // OkHttp runs interceptors in the order they are added, so the logger sees the request
            // after SignInterceptor has changed it, and it logs full bodies.
            builder.addInterceptor(SignInterceptor())
            builder.addInterceptor(interceptor)
            builder.connectTimeout(10, TimeUnit.SECONDS)
            builder.readTimeout(25, TimeUnit.SECONDS)
            builder.writeTimeout(25, TimeUnit.SECONDS)
            val okHttpClient = builder.build()
            val builder2 = Retrofit.Builder()
            // AdConfigHolder.sessionId must hold a valid URL ending in '/', as Retrofit requires
            // of a base URL.
            builder2.baseUrl(AdConfigHolder.sessionId)
            builder2.client(okHttpClient)
            builder2.addConverterFactory(GsonConverterFactory.create(Gson()))
            apiService = builder2.build().create(ShellApi::class.java)
        }
        // Only the caller that flips the flag from false to true launches a task; the others
        // return without doing anything.
        if (fetching.compareAndSet(false, true)) {
            try {
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = ConfigSaveTask(this, context, callback, null)
                )
            } catch (e: Throwable) {
                // Resets the flag if the launch throws, so a later call can try again.
                fetching.set(false)
            }
        }
    }

    /**
     * Work to run once a configuration is available; as a fun interface it can be passed as a
     * lambda.
     */
    fun interface Callback {
        fun run()
    }

    companion object {
        /**
         * Turns each group into one AdStrategy that holds one AdConfig per unit. It also decrypts
         * selected extras entries into AdConfigHolder fields as a side effect. A null result or
         * null data leaves AdSettings at its defaults, and null groups still let the extras be
         * processed.
         */
        fun buildConfig(result: AdResult?): AdSettings {
            val info = AdSettings()
            if (result != null) {
                val strategies = ArrayList<AdSettings.AdStrategy>()
                val data = result.data
                if (data != null) {
                    val groups = data.groups
                    if (groups != null) {
                        for (group in groups) {
                            val configs = ArrayList<AdConfig>()
                            val units = group.units
                            if (units != null) {
                                for (unit in units) {
                                    val type: Int
                                    val code = unit.networkType
                                    type = if (code == 40102) {
                                        1
                                    } else if (unit.networkType == 40103) {
                                        2
                                    } else {
                                        0
                                    }
                                    // Integer flags count as true only when they equal 1. The
                                    // ratio falls back to 1.0 when data has no ratioConfig.
                                    configs.add(
                                        AdConfig(
                                            unit.adUnitId,
                                            unit.timeout,
                                            unit.kind,
                                            unit.bidFlag == 1,
                                            null,
                                            0.0,
                                            0,
                                            0.0,
                                            unit.autoLoadFlag == 1,
                                            unit.networkType == 110101,
                                            type,
                                            unit.price,
                                            result.data?.ratioConfig?.ratio ?: 1.0
                                        )
                                    )
                                }
                            }
                            val name = group.name
                            // A weight of zero or less becomes 1; e.g. -3 gives 1, and 5 stays 5.
                            val weight = if (group.weight <= 0) 1 else group.weight
                            strategies.add(
                                AdSettings.AdStrategy(
                                    name,
                                    weight,
                                    group.priority,
                                    configs.toList(),
                                    group.interval
                                )
                            )
                        }
                        info.strategies = strategies.toList()
                    }
                    val meta = result.data
                    if (meta != null) {
                        val cfg = meta.extras
                        if (cfg != null) {
                            for (entry in cfg) {
                                val type = entry.type
                                // Only these entry types carry an encrypted payload
                                if (type != 26 && type != 6 && type != 22 && type != 20) {
                                    continue
                                }
                                // A failed decrypt gives null parts, so no branch below applies.
                                // The text must split on '#' into exactly the count each type
                                // expects: two parts for 26 and one for 6, 22 and 20. For example,
                                // "a#b" sets rewardConfig but is ignored for type 6.
                                val decrypted = decryptAes(entry.value)
                                val parts = decrypted?.split("#")
                                // Each match overwrites its AdConfigHolder field, so when several
                                // entries share a type, the last matching one wins.
                                if (type == 26 && parts != null && parts.size == 2) {
                                    AdConfigHolder.rewardConfig =
                                        ConfigEntry(parts[0], parts[1], AdConfigHolder.token)
                                }
                                if (type == 6 && parts != null && parts.size == 1) {
                                    AdConfigHolder.nativeConfig = ResponseToken(parts[0])
                                }
                                if (type == 22 && parts != null && parts.size == 1) {
                                    AdConfigHolder.cacheConfig = AdUnitKey(parts[0])
                                }
                                if (type == 20 && parts != null && parts.size == 1) {
                                    val value = parts[0]
                                    val appId = AdConfigHolder.appId
                                }
                            }
                        }
                    }
                }
            }
            return info
        }

        // Stale after an app version change or once three hours have passed
        fun isCacheExpired(context: Context): Boolean {
            // Reads the package version lazily if it has not been loaded yet.
            if (DeviceInfo.versionName.length == 0) {
                DeviceInfo.loadPackageVersion(context)
            }
            val versionName = DeviceInfo.versionName
            val string: String = SpCache.getString("data1") ?: ""
            val sameVersion = string == versionName
            var savedAt: Long
            // A missing MMKV instance or a failed read gives 0, which always counts as expired.
            // For example, a save made 2 hours ago is fresh, and one made 4 hours ago exceeds
            // 10800000 ms.
            savedAt = try {
                SpCache.getMmkv()!!.decodeLong("data2", 0L)
            } catch (unused: Exception) {
                0L
            }
            val currentTimeMillis = System.currentTimeMillis()
            return !sameVersion || currentTimeMillis - savedAt > 10800000
        }

        // Decrypts a Base64 AES/CBC payload, returns null on failure
        fun decryptAes(encryptedBase64: String): String? {
            return try {
                // Base64 flag 0 is DEFAULT and cipher mode 2 is Cipher.DECRYPT_MODE. Any failure,
                // such as bad Base64, wrong padding or a wrong key length, is printed and becomes
                // null.
                val decodedBytes = Base64.decode(encryptedBase64, 0)
                val keySpec = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(Charsets.UTF_8), "AES")
                val ivSpec = IvParameterSpec("YOUR_AES_IV__16B".toByteArray(Charsets.UTF_8))
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                cipher.init(2, keySpec, ivSpec)
                String(cipher.doFinal(decodedBytes), Charsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Any parse or IO exception is swallowed and leaves the table as it was; the reader is closed
     * in every case.
     */
    fun loadFromAssets(context: Context?) {
        if (assetFileName.length == 0 || context == null) return
        var inputStreamReader: InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(context.assets.open(assetFileName))
            applyConfig(
                buildConfig(
                    GsonHolder.GSON
                        .fromJson(
                            inputStreamReader,
                            AdResult::class.java
                        )
                )
            )
        } catch (e: Exception) {
        } finally {
            inputStreamReader?.close()
        }
    }

    /**
     * Besides refilling the table, builds a map from ad unit id to the names of the strategies
     * that use it, and a list of kind-22 unit ids whose TradPlus autoload is turned off. Null or
     * empty strategies only clear the table; TradPlus and AdKinds are left untouched.
     */
    fun applyConfig(config: AdSettings) {
        val strategies = config.strategies
        if (strategies.isNullOrEmpty()) {
            adInfoCache.clear()
            return
        }

        val requestAutoLoadDisabled = ArrayList<String>()

        adInfoCache.clear()
        val flagMap = HashMap<String, ArrayList<String>>()

        for (ad in strategies) {
            val configs = ad.configs
            val segmentName = ad.name

            if (!configs.isNullOrEmpty()) {

                for (adUnit in configs) {
                    // Each strategy name is recorded once per unit; e.g. unit U appearing in
                    // strategies A, B, then A again gives [A, B].
                    val flags = flagMap.getOrPut(adUnit.adUnitId) { ArrayList() }
                    if (!flags.contains(segmentName)) {
                        flags.add(segmentName)
                    }

                    // Units are changed in place to carry their strategy's name and priority.
                    adUnit.strategyName = segmentName
                    adUnit.priority = ad.priority

                    // For kind 4, a stored average above 1e-9 replaces ecpm, and an average of
                    // zero keeps the current value. A failure in PriceStats.loadStats is printed
                    // and does not stop the loop.
                    if (adUnit.kind == 4) {
                        val avg = AverageCache.getAverage(adUnit.adUnitId)
                        if (avg > 1e-9) {
                            adUnit.ecpm = avg

                            if (adUnit.isBidding) {
                                val ready = adUnit.ready
                            }
                        }
                        try {
                            PriceStats.loadStats(adUnit.adUnitId)
                        } catch (ignore: Throwable) {
                            ignore.printStackTrace()
                        }

                    }

                    if (adUnit.kind == 22) {
                        if (!requestAutoLoadDisabled.contains(adUnit.adUnitId)) {
                            requestAutoLoadDisabled.add(adUnit.adUnitId)
                        }
                    }
                }
            }

            // A strategy with no configs is still stored, and a later strategy with the same name
            // replaces the earlier one.
            adInfoCache[segmentName] = ad
        }

        // The list is sent under "autoload_close" even when it is empty.
        val TradPlusSdk2 = Collections.singletonMap<String, Any>("autoload_close", requestAutoLoadDisabled)
        TradPlusSdk.setSettingDataParam(TradPlusSdk2)

        // All six kinds receive the same map instance rather than copies.
        AdKinds.kindA.placementMap = flagMap
        AdKinds.kindB.placementMap = flagMap
        AdKinds.kindC.placementMap = flagMap
        AdKinds.kindD.placementMap = flagMap
        AdKinds.kindE.placementMap = flagMap
        AdKinds.kindF.placementMap = flagMap
    }

    /**
     * Uses the stored JSON only when the version stored under "data1" matches the running app;
     * otherwise, or when that JSON has no groups, falls back to the asset file.
     */
    fun loadFromCache(context: Context) {
        if (DeviceInfo.versionName.length == 0) {
            DeviceInfo.loadPackageVersion(context)
        }
        val versionName = DeviceInfo.versionName
        val string: String = SpCache.getString("data1") ?: ""
        if (string != versionName) {
            loadFromAssets(context)
            return
        }
        val string2: String = SpCache.getString("data0") ?: ""
        // Gson returns null for an empty string, and the null-safe check below sends that case to
        // the asset fallback.
        val adResult = GsonHolder.GSON.fromJson(
            string2,
            AdResult::class.java
        )
        if (adResult?.data?.groups != null) {
            applyConfig(buildConfig(adResult))
        } else {
            loadFromAssets(context)
        }
    }
}
