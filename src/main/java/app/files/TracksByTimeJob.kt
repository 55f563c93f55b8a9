/*
 * Rebuilds the view model's sourceGroups by bucketing tracks on a time taken from history records,
 * which are loaded on the IO dispatcher, and then calls flattenGroups. Each track's mediaStoreId
 * is looked up in a map keyed by addedAtEpochMs, and the record's durationMs is taken as the time
 * to compare with now. Tracks go into one of four labels by elapsed days, and groups are emitted
 * in a fixed order with empty ones skipped. load must be called from a coroutine.
 */
package app.files

import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import app.media3.TrackModel
import app.media3.TrackRecord
import app.playlist3.BatchData
import app.playlist4.getSettingsDao
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TracksByTimeJob(
    private val viewModel: GroupedListViewModel,
    private val context: FragmentActivity,
    private val files: List<TrackModel>
) {
    suspend fun load() {
        val groups = viewModel.sourceGroups
        // The list is cleared before the IO suspension, so it stays empty while the history query
        // runs.
        groups.clear()
        val history=withContext(Dispatchers.IO) { HistoryQuery().invoke()}

        // associateBy keeps the last record for a duplicate key.
        val historyMap = history.associateBy { it.addedAtEpochMs }

        val now = System.currentTimeMillis()
        val max = context.getString(2131952487)
        val withinMonth = context.getString(2131952484)
        val withinHalfMonth = context.getString(2131952491)
        val withinWeek = context.getString(2131952122)
        val grouped = files.groupBy { track ->
            val dateAdded = historyMap[track.mediaStoreId]?.durationMs ?:0L
            val durationMs = now - dateAdded
            val oneDayMs = DateUtils.DAY_IN_MILLIS
            when {
                // Example: a value 10 days old is at most 30 days, not over 15 but over 7, so it
                // gets withinHalfMonth; exactly 30 days still counts, and exactly 15 days gets
                // withinHalfMonth.
                dateAdded!= 0L &&durationMs <= oneDayMs * 30 -> when {
                    durationMs > oneDayMs * 15 -> withinMonth
                    durationMs > oneDayMs * 7 -> withinHalfMonth
                    else -> withinWeek
                }
                else->max

            }

        }

        // This list fixes the display order, whatever order groupBy first met the labels in.
        val order = listOf(max, withinMonth, withinHalfMonth, withinWeek)
        val ordered = order
            .filter { it in grouped }                  // 按标签顺序排列，跳过没有数据的分组
            .associateWith { grouped[it] ?: emptyList() }

        for ((key, value) in ordered) {
            // Each track gets its own BatchData with a one-element list and the bucket label as
            // title.
            groups.add(
                ArrayList(
                    value.map { track ->
                        BatchData(
                            select = false,
                            defaultSelect = false,
                            id=1,
                            tracks =  Collections.singletonList(track),
                            title =  key,
                            subTitle = "",
                            coverUrl = ""
                        )
                    }
                )
            )
        }
        viewModel.flattenGroups()
        return
    }

    class HistoryQuery {
        suspend operator fun invoke(): List<TrackRecord> {
            // Runs on Dispatchers.IO only because load wraps this call; it returns every history
            // row from the settings DAO.
            return getSettingsDao(MyApp.instance).getAllHistory()
        }
    }
}
