package app.ads5

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The remote fetch of AdConfigLoader.fetchRemoteConfig. A response with groups is saved ("data0"
 * its JSON, "data1" the app version, "data2" the time) and applied; otherwise an empty cache falls
 * back to the bundled asset. The in-flight flag is always cleared. With runCallbacks, the
 * listeners queued by loadAndNotify run once strategies are there.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ConfigSaveTask(
    loader: AdConfigLoader,
    context: Context,
    runCallbacks: Boolean,
    completion: Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    try {
        val api = loader.apiService
        val result = api?.getAdConfig(requestParams(context))
        if (result?.data?.groups != null) {
            if (DeviceInfo.versionName.isEmpty()) {
                DeviceInfo.loadPackageVersion(context)
            }
            SpCache.putString("data0", GsonHolder.GSON.toJson(result))
            SpCache.putString("data1", DeviceInfo.versionName)
            SpCache.putLong("data2", System.currentTimeMillis())
            synchronized(loader.pendingCallbacks) {
                loader.applyConfig(AdConfigLoader.buildConfig(result))
            }
        } else if (loader.adInfoCache.isEmpty()) {
            loader.loadFromAssets(context)
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        if (loader.adInfoCache.isEmpty()) {
            loader.loadFromAssets(context)
        }
    } finally {
        loader.fetching.set(false)
    }
    if (runCallbacks && loader.adInfoCache.isNotEmpty()) {
        while (true) {
            val cb = loader.pendingCallbacks.poll() ?: break
            cb.run()
        }
    }
}

private fun requestParams(context: Context): Map<String, String> {
    if (DeviceInfo.versionName.isEmpty()) {
        DeviceInfo.loadPackageVersion(context)
    }
    return mapOf(
        "app_id" to AdConfigHolder.appId,
        "user_id" to AdConfigHolder.userId,
        "region" to AdConfigHolder.region,
        "language" to AdConfigHolder.language,
        "package" to context.packageName,
        "version" to DeviceInfo.versionName
    )
}
