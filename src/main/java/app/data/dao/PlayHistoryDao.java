package app.data.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import app.media3.TrackRecord;


import org.jetbrains.annotations.NotNull;

public interface PlayHistoryDao {
    long insert(@NotNull TrackRecord trackRecord);

    /**
     * The new id comes first and the old id second. Swapping the arguments repoints the wrong
     * rows.
     */
    void updateTrackId(long newTrackId, long oldTrackId);

    @NotNull
    androidx.lifecycle.LiveData observeHistory();

    TrackRecord getLatest();

    @NotNull
    List<TrackRecord> getHistoryBetween(long startTime, long stopTime);

    void updateStartTime(long startTime, long trackId);

    Object loadHistorySuspend(long value, @NotNull Continuation continuation);

    /**
     * Takes the same startTime, stopTime order as getHistoryBetween.
     */
    void deleteHistory(long startTime, long stopTime);

    TrackRecord getHistoryById(long trackId);

    void updateStatusList(int statusId, @NotNull List ids);

    @NotNull
    List<TrackRecord> getAllHistory();

    void deleteByIds(@NotNull List<Long> ids);

    @NotNull
    androidx.lifecycle.LiveData observeHistoryCount();
}
