/*
 * Runnable that holds everything from one failed load so the error can be reported later on
 * whatever thread runs it. The pair key carries the two identifiers the listener needs. When run,
 * it reads the listener from the owner's outer object at that moment, not at construction.
 */
package app.bridge;

import android.util.Pair;

import java.io.IOException;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class LoadErrorRunnable implements Runnable {
    public final BidInfo.EventForwarder owner;
    public final Pair key;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorRunnable(BidInfo.EventForwarder owner, Pair pair, LoadEventInfo loadInfo, MediaLoadData loadData, IOException iOException, boolean z) {
        this.owner = owner;
        this.key = pair;
        this.loadEventInfo = loadInfo;
        this.mediaLoadData = loadData;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override
    public final void run() {
        // The listener is read when run executes, so a listener replaced after construction but
        // before the run is the one notified.
        MediaSourceEventListener dispatcher = this.owner.outer.listener;
        Pair pair = this.key;
        // The pair must hold an Integer first and a MediaPeriodId second. Any other types throw
        // ClassCastException here, inside the runnable rather than when it was built.
        dispatcher.onLoadError((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
