/*
 * Turns media3 player callbacks for the playback service into side effects: a stop-after-track
 * check on each item transition, a refresh and playing-state flow, a database copy of the queue,
 * recent-track history and the saved repeat and shuffle settings. onEvents tests the batched flags
 * in a fixed order, so one batch can run several blocks. Player work is posted to the player
 * thread, queue writes go to one shared background thread, and coroutines run on the flow holder's
 * scope or the application scope.
 */
package app.playback.control;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import app.callback.PlaybackMode;
import app.callback.ServiceStateAction;

import app.common.ItemClickListener;

import app.flow.PlayingStateCoroutine;
import app.flow.StateFlowHolder;

import app.library.AddTrackContinuation;
import app.library.RecentTrackHistory;
import app.library.TrackRecord;

import app.media3.TrackModel;
import app.media3.QueueItemModel;
import app.library.MediaLibraryHelper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.playlist4.ContextExtKt;
import app.playlist4.MediaItemFactory;

import prefs.PreferenceStore;

import app.util.AnalyticsLogger;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PlaybackListener implements Player.Listener {

    /**
     * Static, so every listener instance shares one worker thread and queue snapshots are written
     * in the order the events arrived.
     */
    private static final ExecutorService QUEUE_WRITER = Executors.newSingleThreadExecutor();

    public final StateFlowHolder<Boolean> playingState;

    public final PlaybackService service;

    public PlaybackListener(PlaybackService service) {
        this.service = service;
        this.playingState = new StateFlowHolder<>(new ServiceStateAction(service, 1));
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
        // The reason goes through unchanged; StopAfterTrackAction acts only on 0, which media3
        // defines as MEDIA_ITEM_TRANSITION_REASON_REPEAT.
        this.service.postOnPlayerThread(new StopAfterTrackAction(i));
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // These are media3 Player.EVENT_* flags: position discontinuity, item transition, tracks,
        // timeline, playback state, is-playing and playlist metadata.
        if (events.containsAny(11, 1, 2, 0, 4, 7, 15)) {
            this.service.postOnPlayerThread(new ItemClickListener(this.service, 3));
        }
        if (events.contains(7)) {
            if (player.isPlaying()) {
                AnalyticsLogger.logRemoteEvent("img_play_count");
            }
            StateFlowHolder<Boolean> stateFlowHolder = this.playingState;
            Boolean valueOf = Boolean.valueOf(player.isPlaying());
            // Cancelling the previous launch means only the newest isPlaying value is emitted, so
            // a slower older job cannot overwrite it.
            Job job = stateFlowHolder.job;
            if (job != null) {
                job.cancel(null);
            }
            stateFlowHolder.job = BuildersKt.launch(stateFlowHolder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayingStateCoroutine(stateFlowHolder, valueOf, null));
        }
        if (events.containsAny(0, 1)) {
            // The play queue is kept in the database (queue_items): the queue sheet lists it and the next start
            // puts it back on the player (LibraryBuilder). Writes run one after another, off the player thread, each in
            // one transaction, so a reader never sees the queue cleared before its items are back.
            ArrayList<QueueItemModel> queue = new ArrayList<>();
            int current = player.getCurrentMediaItemIndex();
            Long currentId = null;
            // Entries keep the player index as position and unmapped items are skipped, so with
            // three items and the middle one unmapped the entries are 0 and 2; currentId stays
            // null when the current item is unmapped.
            for (int i = 0; i < player.getMediaItemCount(); i++) {
                TrackModel track = MediaItemFactory.toTrack(player.getMediaItemAt(i));
                if (track != null) {
                    queue.add(new QueueItemModel(i, 0, track.mediaStoreId, i == current));
                    currentId = i == current ? Long.valueOf(track.mediaStoreId) : currentId;
                }
            }
            Long index = currentId;
            QUEUE_WRITER.execute(() -> ContextExtKt.getDb(this.service).runInTransaction(
                    () -> new MediaLibraryHelper(this.service).setQueue(queue, index, null)));
        }
        if (events.containsAny(7, 14, 1)) {
            boolean isPlaying = player.isPlaying();
            MediaItem currentItem = player.getCurrentMediaItem();
            // The service state the screens read (as QueueRemoveCallback refreshes it).
            PlaybackService.isServiceRunningFlag = app.playlist4.PlayerUtils.isActuallyPlaying(player);
            PlaybackService.sCurrentSession = currentItem;
            TrackModel trackModel = currentItem != null ? MediaItemFactory.toTrack(currentItem) : null;
            // With no current item, or one toTrack cannot map, the record carries id 0 and null
            // title and duration, stamped with the current time.
            TrackRecord trackRecord = new TrackRecord(trackModel != null ? trackModel.mediaStoreId : 0L, trackModel != null ? trackModel.title : null, trackModel != null ? Integer.valueOf(trackModel.duration) : null, System.currentTimeMillis());
            // True only when this batch includes EVENT_MEDIA_ITEM_TRANSITION (1); flag 7 or 14
            // alone gives false.
            boolean itemChanged = events.contains(1);
            // Cancels a still-running history update before launching the next one.
            Job job = RecentTrackHistory.job;
            if (job != null && job.isActive()) {
                Job runningJob = RecentTrackHistory.job;
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
            }
            MyApp app = MyApp.Companion.getInstance();
            RecentTrackHistory.job = BuildersKt.launch(app.getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddTrackContinuation(isPlaying, trackRecord, itemChanged, null));
        }
    }

    @Override
    public void onRepeatModeChanged(int i) {
        // While the saved mode is stop after current track, repeat changes are not written, so
        // that mode survives the player's own repeat setting; 1 is the default when nothing is
        // stored.
        if ((PlaybackMode) PlaybackMode.setting.get(PreferenceStore.getInt("playback_setting", 1)) != PlaybackMode.STOP_AFTER_CURRENT_TRACK) {
            // Maps REPEAT_MODE_OFF, ONE and ALL (0, 1, 2); any other value keeps the saved mode.
            PlaybackMode mode = i == 0 ? PlaybackMode.REPEAT_OFF : i == 1 ? PlaybackMode.REPEAT_TRACK : i == 2 ? PlaybackMode.REPEAT_PLAYLIST : (PlaybackMode) PlaybackMode.setting.get(PreferenceStore.getInt("playback_setting", 1));
            // The ordinal is read back through PlaybackMode.setting.get, so that list's order has
            // to match the enum's declaration order.
            PreferenceStore.putInt(mode.ordinal(), "playback_setting");
        }
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        PreferenceStore.putBoolean("shuffle", enabled);
    }
}
