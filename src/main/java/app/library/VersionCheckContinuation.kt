/*
 * Asks the version service for update information and reports false to updateAvailable on every
 * path except the one that hands it to UpdateHelper.showUpdateDialog. startCheck returns early
 * after half a second when offline; otherwise it wraps the checkVersion call in a Result and
 * handles success and failure in two blocks that cannot both run. While UpdateHelper.checkEnabled
 * is false, a loading message and a no-update toast are also shown.
 */
package app.library

import app.ui.base.BaseViewBindingActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.main.model.UpdateInfo
import app.http.ApiException2
import kotlinx.coroutines.delay
import androidx.activity.result.ActivityResultLauncher as ActivityLauncher
import network.NetworkUtils
import di.services.ServiceLocator
import app.ui.UiUtils
import kotlin.Function1

object VersionCheckContinuation {

    /**
     * The check as a coroutine block, in the form the settings screen launches it:
     * `scope.launch(block = VersionCheckContinuation(updateAvailable, launcher, null))`.
     */
    operator fun invoke(
        updateAvailable: Function1<Boolean, Unit>?,
        versionLauncher: ActivityLauncher<*>,
        completion: kotlin.coroutines.Continuation<*>?,
    ): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { startCheck(updateAvailable, versionLauncher) }

    /**
     * The anonymous subclass lets Gson read UpdateInfo as the full target type.
     */
    class UpdateInfoTypeToken : com.google.gson.reflect.TypeToken<UpdateInfo>() {}

    suspend fun startCheck(
        updateAvailable: Function1<Boolean, Unit>?,
        versionLauncher: ActivityLauncher<*>
    ) {
        // The request body stays an empty JSON object.
        val versionRequest = JsonObject()
        val requestResult = if (NetworkUtils.isNetworkAvailable(MyApp.instance)) {
            if (!UpdateHelper.checkEnabled) {
                val loadingActivity = ActivityUtils.getTopActivity()
                if (loadingActivity is BaseViewBindingActivity<*, *>) {
                    loadingActivity.viewModel.showMessage(loadingActivity.getString(2131952257), true)
                }
            }
            try {
                val apiResponse = ServiceLocator.secondService.checkVersion(versionRequest)
                // A code other than 0, or null data, becomes an ApiException2, so it ends in the
                // same failed Result as network errors.
                val downloadInfo = if (apiResponse.code == 0 && apiResponse.data != null) {
                    apiResponse.data
                } else {
                    throw ApiException2(apiResponse.message, null)
                }

                Result.success(downloadInfo)
            } catch (error: Throwable) {
                Result.failure(error)
            }
        } else {
            delay(500L)
            updateAvailable?.invoke(false)
            return
        }

        if (requestResult.isSuccess) {
            // Success only wraps non-null data, so getOrNull returns it here.
            val responseData: JsonObject = requestResult.getOrNull() as JsonObject

            // Hides the loading message under the same checkEnabled condition that showed it.
            val currentActivity = if (!UpdateHelper.checkEnabled) ActivityUtils.getTopActivity() as? BaseViewBindingActivity<*, *> else null
            currentActivity?.viewModel?.showMessage(null, false)

            try {
                val versionArray = responseData.get("update")
                // A missing update field makes get return null and the access throw, which the
                // catch below turns into false.
                val checkResponse = versionArray.asInt == 1
                if (checkResponse) {
                    val recentVersion = responseData.get("info").asJsonObject.toString()
                    val file = UpdateInfoTypeToken().type
                    val updateRecent = Gson().fromJson<UpdateInfo>(recentVersion, file)
                    // Even with update 1, the dialog appears only when needsUpdate accepts the
                    // parsed info; otherwise it is handled like no update.
                    if (UpdateHelper.needsUpdate(updateRecent)) {
                        UpdateHelper.showUpdateDialog(updateRecent, versionLauncher, updateAvailable)
                    } else {
                        if (!UpdateHelper.checkEnabled) {
                            UiUtils.showToastRes(2131952258, MyApp.instance)
                        }

                        updateAvailable?.invoke(false)
                    }
                } else {
                    if (!UpdateHelper.checkEnabled) {
                        UiUtils.showToastRes(2131952258, MyApp.instance)
                    }

                    updateAvailable?.invoke(false)
                }
            } catch (e: Exception) {
                val error: String? = e.toString()
                // A missing or malformed info object also ends here with false.
                updateAvailable?.invoke(false)
            }
        }

        // A failed request hides the loading message and reports false.
        if (requestResult.exceptionOrNull() != null) {
            val currentActivity = if (!UpdateHelper.checkEnabled) ActivityUtils.getTopActivity() as? BaseViewBindingActivity<*, *> else null
            currentActivity?.viewModel?.showMessage(null, false)
            updateAvailable?.invoke(false)
            return
        }
    }
}
