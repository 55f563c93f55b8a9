package app.data.dao

import androidx.lifecycle.LiveData
import app.media3.TrackRecord

/** The trackHistory table: one row for each played track. */
interface PlayHistoryDao {
    fun insert(trackRecord: TrackRecord): Long

    /**
     * The new id comes first and the old id second. Swapping the arguments repoints the wrong
     * rows.
     */
    fun updateTrackId(newTrackId: Long, oldTrackId: Long)

    fun observeHistory(): LiveData<List<TrackRecord>>

    fun getLatest(): TrackRecord?

    fun getHistoryBetween(startTime: Long, stopTime: Long): List<TrackRecord>

    fun updateStartTime(startTime: Long, trackId: Long)

    /** The plays that started at or after the given time, newest first. */
    suspend fun loadHistorySuspend(value: Long): List<TrackRecord>

    /**
     * Takes the same startTime, stopTime order as getHistoryBetween.
     */
    fun deleteHistory(startTime: Long, stopTime: Long)

    fun getHistoryById(trackId: Long): TrackRecord?

    fun updateStatusList(statusId: Int, ids: List<*>)

    fun getAllHistory(): List<TrackRecord>

    fun deleteByIds(ids: List<Long>)

    fun observeHistoryCount(): LiveData<List<Long>>
}
