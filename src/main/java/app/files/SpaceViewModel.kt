/*
 * Works out music storage figures for a cleanup screen and publishes them through LiveData.
 * queryMusicData runs on the Default dispatcher, gets each size total from the DAOs on IO,
 * rebuilds items as SpaceSection entries, then compares used space with external storage capacity.
 * It posts usedSpace, percentUsed and finally isLoading. Each helper method supplies one of those
 * size totals.
 */
package app.files

import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util2.DeviceUtils
import app.media3.TrackModel
import app.playlist4.getHistoryDao
import app.playlist4.getSettingsDao
import app.space.SpaceSection
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpaceViewModel : StatusViewModel() {

    /**
     * Starts null and is only ever posted as true, after items has been rebuilt and the other
     * values have been posted.
     */
    val isLoading = MutableLiveData<Boolean>(null)

    val usedSpace = MutableLiveData<Long>(null)
    val percentUsed = MutableLiveData<Int>(null)

    /**
     * Cleared and refilled on every query, off the main thread, with section numbers 1 to 4 in
     * display order.
     */
    val items: ArrayList<SpaceSection> = ArrayList()

    suspend fun queryMusicData() {
        withContext(Dispatchers.Default) {
            // Falls back to 0 when loadTracks returns null.
            val usedSpace: Long = MyApp.instance.getHistoryDao().loadTracks() ?: 0
            val bigFileSize = withContext(Dispatchers.IO) {
                MyApp.instance.getHistoryDao().queryTracksPaged().sumOf { it.size }
            }
            val normalFileSize = withContext(Dispatchers.IO) {
                loadNormalFileSize()
            }

            val highMusicSize = withContext(Dispatchers.IO) {
                loadHighMusicFiles().sumOf { it.size }
            }

            val recentMusicSize = withContext(Dispatchers.IO) {
                loadRecentMusicIds().sumOf { it.size }
            }

            items.clear()
            // The hi-res entry reports 45% of the high music total, so 1000 bytes becomes 450
            // after toLong truncates.
            if (DeviceUtils.supportsAdvancedCodec()) {
                //hi-res
                items.add(
                    SpaceSection(
                        "storage_losslesscmp_click",
                        1, 2131952467,
                        (highMusicSize * 0.45F).toLong(),
                        2131952468, 2131952459
                    )
                )
            }

            //never heard
            items.add(
                SpaceSection(
                    "storage_notheard_click",
                    2, 2131952473,
                    recentMusicSize, 2131952474, 2131952460
                )
            )

            //big file
            items.add(
                SpaceSection(
                    "storage_bigfile_click",
                    3, 2131952462,
                    bigFileSize, 2131952463, 2131952460
                )
            )

            // This is the same device check as the hi-res entry, so devices without it get only
            // sections 2 and 3.
            if (DeviceUtils.supportsAdvancedCodec()) {
                //normal cmp
                items.add(
                    SpaceSection(
                        "storage_normalscmp_click",
                        4, 2131952470,
                        normalFileSize, 2131952471, 2131952461
                    )
                )
            }

            val storagePath: String =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    Environment.getExternalStorageDirectory().absolutePath
                } else ""

            val totalSpace: Long
            // An empty path means storage is not mounted. totalSpace is then 0, which makes
            // percent 0 below instead of dividing by zero.
            if (TextUtils.isEmpty(storagePath)) {
                totalSpace = 0L
            } else {
                val statFs = StatFs(storagePath)
                totalSpace = statFs.blockSizeLong * statFs.blockCountLong
            }

            val percent = if (totalSpace > 0) (usedSpace.toFloat() / totalSpace * 100) else 0F
            // A nonzero share under 1% is raised to 1, so 0.3 shows as 1. Other values are
            // truncated, so 42.9 becomes 42.
            if (percent > 0 && percent < 1) {
                percentUsed.postValue(1)
            } else {
                percentUsed.postValue(percent.toInt())
            }
            // The property needs this@ because the local usedSpace shadows it.
            this@SpaceViewModel.usedSpace.postValue(usedSpace)
            isLoading.postValue(true)
        }
    }

    suspend fun loadHighMusicFiles(): List<TrackModel> {
        return MyApp.instance.getHistoryDao().loadHighMusic()
    }

    suspend fun loadNormalFileSize(): Long {
        var size: Long = 0
        MyApp.instance.getHistoryDao().getAll().forEach { track ->
            size += track.size
        }
        // Integer division by 60, then times 1 MiB, so 180 gives 3 MiB. That estimate is
        // subtracted from the summed sizes, and a negative result is clamped to 0.
        val estimateSize: Long = (MyApp.instance.getHistoryDao()
            .loadTracksSuspend() / 60) * 1024 * 1024

        size -= estimateSize
        return if (size >= 0) size else 0
    }

    suspend fun loadRecentMusicIds(): List<TrackModel> {
        val calendar: Calendar = Calendar.getInstance()
        // The cutoff is seven days before the current time.
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        // The addedAtEpochMs values of the loaded history rows are passed to insertTracks as ids,
        // and its returned tracks are the result.
        val ids = MyApp.instance.getSettingsDao()
            .loadHistorySuspend(calendar.timeInMillis).map { it.addedAtEpochMs }
        return MyApp.instance.getHistoryDao().insertTracks(ids)
    }

}
