/*
 * Zero-argument callback with fourteen behaviours chosen by type; target is cast to a different
 * object in each branch. Most branches run a one-off action and return Unit: they open the terms
 * page, start a coroutine, register a screen receiver, call a dispatcher, post a consent status or
 * reschedule work. Other branches return a new list adapter that already has its click handler
 * set, a DAO over the songs database, or a value read from the target. Callers must pair each type
 * with the right target and know what that type returns.
 */
package app.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.work.impl.WorkManagerImpl;

import app.actions.GuardedActionDispatcher;
import app.list.adapter.CheckItemAdapter;
import app.list.adapter.DetailListAdapter;
import app.list.adapter.SongAdapter;
import consent.ConsentManager;
import consent.ConsentStatus;
import app.data.dao.ArtistDao2;
import app.base.ActionDispatcher2;
import era.EraListAdapter;
import app.folder.PlaylistFragment;
import app.callback.UiActionHandler;
import app.selection.SimpleListFragment;
import app.tracklist.TrackAdapter;
import app.util2.GlobalKt;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AboutMeActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.activity.EraMusicActivity;
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;
import com.dormerex.musicplayer.mp3.audio.player.work.AppScreenReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int type;
    public final Object target;

    public SwitchAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // Any type other than 0 to 12, including negative values, falls through to the default
        // branch. That branch expects a WorkManagerImpl.
        switch (this.type) {
            case 0:
                int defaultIndex = AboutMeActivity.DEFAULT_INDEX;
                GlobalKt.openUrlInBrowser((AboutMeActivity) obj, "https://www.app-vendor.example/terms-service.html");
                return Unit.INSTANCE;
            case 1:
                // The target list must be non-empty; get(0) on an empty list throws
                // IndexOutOfBoundsException.
                return ((rk.h_2) ((List) obj).get(0)).b();
            case 2:
                final BatchOperateActivity batchOperateActivity = (BatchOperateActivity) obj;
                final CheckItemAdapter checkItemAdapter = new CheckItemAdapter(batchOperateActivity, batchOperateActivity.songList);
                // The click dispatcher holds both the activity and this adapter, with code 1, so
                // clicks can act on the adapter's own state.
                checkItemAdapter.onItemClickListener = new GuardedActionDispatcher(1, batchOperateActivity, checkItemAdapter);
                return checkItemAdapter;
            case 3:
                int defaultZero = PlayListDetailActivity.DEFAULT_ZERO;
                PlayListDetailActivity playListDetailActivity = (PlayListDetailActivity) obj;
                // The task runs on the activity's lifecycle scope and is cancelled if the activity
                // is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(playListDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayListDetailActivity.FinishTask(playListDetailActivity, null));
                return Unit.INSTANCE;
            case 4:
                final TodayPlaylistDetailActivity todayPlaylistDetailActivity = (TodayPlaylistDetailActivity) obj;
                // The adapter is built over the online songs list returned at this moment.
                SongAdapter songAdapter = new SongAdapter(todayPlaylistDetailActivity, todayPlaylistDetailActivity.getOnlineSongs());
                // Row selections go back to the same activity through UiActionHandler with code 6.
                songAdapter.setOnPositionSelected(new UiActionHandler(todayPlaylistDetailActivity, 6));
                return songAdapter;
            case 5:
                final SimpleListFragment simpleListFragment = (SimpleListFragment) obj;
                TrackAdapter trackAdapter = new TrackAdapter(simpleListFragment.requireActivity(), simpleListFragment.items);
                // Clicks are routed to the fragment with code 9; types 8 and 9 use the same
                // pattern with codes 14 and 16.
                trackAdapter.onItemClickListener = new UiActionHandler(simpleListFragment, 9);
                return trackAdapter;
            case 6:
                return ((LyricViewX) obj).initialValue;
            case 7:
                boolean sFirstRun = MyApp.sFirstRun;
                int defaultValue = AppScreenReceiver.defaultValue;
                IntentFilter intentFilter = new IntentFilter();
                // SCREEN_ON is delivered only to receivers registered at runtime, as this one is,
                // and not to manifest-declared ones.
                intentFilter.addAction("android.intent.action.USER_PRESENT");
                intentFilter.addAction("android.intent.action.SCREEN_ON");
                AppScreenReceiver appScreenReceiver = new AppScreenReceiver();
                MyApp myApp = (MyApp) obj;
                // Each call registers a new receiver instance on the application context, and this
                // branch never unregisters it.
                myApp.registerReceiver(appScreenReceiver, intentFilter);
                return Unit.INSTANCE;
            case 8:
                PlaylistFragment playlistFragment = (PlaylistFragment) obj;
                DetailListAdapter detailListAdapter = new DetailListAdapter(playlistFragment.requireActivity(), playlistFragment.items);
                detailListAdapter.onItemClickListener = new UiActionHandler(playlistFragment, 14);
                return detailListAdapter;
            case 9:
                final EraMusicActivity eraMusicActivity = (EraMusicActivity) obj;
                EraListAdapter eraListAdapter = new EraListAdapter(eraMusicActivity, eraMusicActivity.eraList);
                // The cast is needed because the adapter's click listener field is typed as a
                // one-argument Kotlin function.
                eraListAdapter.onItemClickListener = (kotlin.jvm.functions.Function1) new UiActionHandler(eraMusicActivity, 16);
                return eraListAdapter;
            case 10:
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) obj;
                Boolean bool = Boolean.FALSE;
                // Runs the dispatcher with false as its single argument.
                actionDispatcher2.invoke(bool);
                return Unit.INSTANCE;
            case 11:
                return new ArtistDao2((SongsDatabase_Impl) obj);
            case 12:
                ((ConsentManager) obj).getStatus().postValue(ConsentStatus.UMP_STATUS_SHOW_DIALOG_SUCCESS);
                return Unit.INSTANCE;
            default:
                // Cancel every scheduled job, reset the scheduled state and schedule the work again.
                WorkManagerImpl workManager = (WorkManagerImpl) obj;
                // Dereferences the target before the call, so a null target throws
                // NullPointerException here.
                workManager.getClass();
                // WorkManager's own rescheduling: on API 34 and above every job of the app is
                // cancelled at once, below that each pending job by id; then the scheduled state
                // is reset and the eligible work scheduled again.
                workManager.rescheduleEligibleWork();
                return Unit.INSTANCE;
        }
    }
}
