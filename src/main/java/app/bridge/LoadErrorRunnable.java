package app.bridge;

import android.util.Pair;

import java.io.IOException;

import source.LoadData;
import source.LoadInfo;
import source.MediaSource;
import source.SourceEventDispatcher;

/**
 * Carries a load error so it can be delivered later to the forwarder's outer dispatcher. The key
 * pair holds an Integer first and a period id second.
 */
public final class LoadErrorRunnable implements Runnable {
    public final BidInfo.EventForwarder owner;
    public final Pair key;
    public final LoadInfo loadEventInfo;
    public final LoadData mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorRunnable(BidInfo.EventForwarder owner, Pair pair, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        this.owner = owner;
        this.key = pair;
        this.loadEventInfo = loadInfo;
        this.mediaLoadData = loadData;
        this.error = iOException;
        this.wasCanceled = z;
    }

    @Override
    public final void run() {
        SourceEventDispatcher dispatcher = this.owner.outer.listener;
        Pair pair = this.key;
        // The cancel flag is passed through unchanged along with the error.
        dispatcher.onLoadError((Integer) pair.first, (MediaSource.PeriodId) pair.second, this.loadEventInfo, this.mediaLoadData, this.error, this.wasCanceled);
    }
}
