package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.media3.PlaybackRecord;

/**
 * Implemented by PlayStatisticsDaoImpl; every method returns a plain long.
 */
public interface PlayStatisticsDao {
    long getLastId();

    long insertStatistic(@NotNull PlaybackRecord playbackRecord);

    /** Sum of total_duration over every play, in milliseconds; 0 with no plays. */
    long totalPlayDuration();
}
