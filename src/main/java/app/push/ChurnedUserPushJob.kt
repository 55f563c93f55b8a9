/*
 * Builds and posts push notifications for the churned-user segment. On the IO dispatcher it asks
 * ChurnedUserPushSource for one push or several, tagging each with hasSong and the segment label.
 * Back on the caller's context it either posts every item with showCustomPush, or posts only the
 * first with showPush when a stored media switch allows it. Exceptions in the posting stage are
 * caught.
 */
package app.push

import android.content.Context
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import prefs.PreferenceStore
import app.util.SongCache
import app.util2.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 流失用户
suspend fun churneduserPushJob(segment: UserSegment, application: Context) {
    var userType = ""
    // The list returned by either branch becomes saveInfoTemp. Every item gets the same userType,
    // with hasSong 0 from pickSinglePush and 1 from pickMultiplePushes.
    val saveInfoTemp = withContext(Dispatchers.IO) {
        userType = segment.label
        if (!ChurnedUserPushSource.isNotificationEnabled()) {
            return@withContext ChurnedUserPushSource.pickSinglePush().onEach { mPushData ->
                mPushData.hasSong = 0
                mPushData.userType = userType
            }
        }else{
            return@withContext ChurnedUserPushSource.pickMultiplePushes().onEach { mPushData ->
                mPushData.hasSong = 1
                mPushData.userType = userType
            }
        }
    }
    try {
        // Without notification availability only the stored push switch counts. Without channel
        // support, both that switch and the system setting must be on. Otherwise only the system
        // setting counts.
        val isShowCustomUI = if (!DeviceUtils.isNotificationAvailable()) {
            SongCache.isPushSwitchOn()
        } else if (!DeviceUtils.isChannelEnabled()) {
            SongCache.isPushSwitchOn() && NotificationManagerCompat.from(application).areNotificationsEnabled()
        } else {
            NotificationManagerCompat.from(application).areNotificationsEnabled()
        }
        if (isShowCustomUI){
            saveInfoTemp.forEach { mPushData ->
                 ChurnedUserPushSource.showCustomPush(application,mPushData)
            }
            // Returning here keeps the media-style path below from also posting.
            return
        }
        var mediaSwitch = "1"
        if (!TextUtils.isEmpty("img_push_media_switch")) {
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    mediaSwitch = mmkv.decodeString("img_push_media_switch", mediaSwitch) ?: ""
                }
            } catch (e: Throwable) {
                // keep the default value
            }
        }
        // Stored "1", "" or a non-number such as "abc" all give true. "0" or "2" give false, and
        // then nothing is posted.
        val isOpenMediaStyle = try {
            (mediaSwitch.toIntOrNull() ?: 1) == 1
        } catch (e: Throwable) {
            true
        }
        // An empty list leaves showData null, which skips showPush.
        val showData = if (saveInfoTemp.isNotEmpty()) {
            saveInfoTemp.first()
        } else {
            null
        }
        if (isOpenMediaStyle && showData != null) {
            ChurnedUserPushSource.showPush(application, showData)
        }
    } catch (e: Exception) {
        e.toString()
    }
}
