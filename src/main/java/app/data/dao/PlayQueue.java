package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.media3.QueueItemModel;

public interface PlayQueue {
    void clearQueue();

    @NotNull
    List<QueueItemModel> getAll();

    QueueItemModel getCurrent();

    void removeTrack(long trackId);

    void setQueue(@NotNull ArrayList items);

    /**
     * position comes before trackId here, as in UpdateQueueItemQuery's constructor.
     */
    void updateLastPosition(int position, long trackId);

    /** Marks the queue item of this track as the current one. */
    void updateIndex(long trackId);
}
