package app.library;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;


/**
 * Holds pending track records; addAndPrune stores qualifying ones and removes them.
 */
public final class RecentTrackHistory {
    public static Job job;
    @NotNull
    public static final CopyOnWriteArrayList<TrackRecord> recentTracks = new CopyOnWriteArrayList<>();

    /**
     * trackRecord is never added; only its trackId is read, and only when keepTrack is true. With
     * keepTrack false, every record is removed.
     */
    public static final void addAndPrune(TrackRecord trackRecord, boolean keepTrack) {
        ArrayList<TrackRecord> arrayList = new ArrayList<>();
        for (TrackRecord record : recentTracks) {
            // With keepTrack set, records of the given track stay in the list untouched.
            if (keepTrack && record.trackId.equals(trackRecord.trackId)) {
                continue;
            }
            arrayList.add(record);
        }
        for (TrackRecord trackRecord2 : arrayList) {
            long currentTimeMillis = System.currentTimeMillis() - trackRecord2.addedTime;
            long j = 1000;
            // Whole seconds elapsed: 7400 ms gives 7, while 5999 ms gives 5 and is not stored.
            int i = (int) (currentTimeMillis / j);
            long currentTimeMillis2 = (System.currentTimeMillis() - trackRecord2.addedTime) / j;
            // Only records older than five seconds are stored.
            if (i > 5) {
                MyApp app = MyApp.Companion.getInstance();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BuildersKt.launch(app.getAppScope(), dispatcher, CoroutineStart.DEFAULT, new StoreRecordContinuation(trackRecord2, null));
            }
        }
        // Every collected record leaves the list, stored or not. TrackRecord has no equals
        // override, so removal goes by identity.
        recentTracks.removeAll(CollectionsKt.toSet(arrayList));
    }
}
