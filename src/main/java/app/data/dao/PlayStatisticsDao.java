package app.data.dao;

import org.jetbrains.annotations.NotNull;

import app.media3.PlaybackRecord;

/**
 * Implemented by PlayStatisticsDaoImpl; both methods return a plain long.
 */
public interface PlayStatisticsDao {
    long getLastId();

    long insertStatistic(@NotNull PlaybackRecord playbackRecord);
}
