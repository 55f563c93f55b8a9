/*
 * Each case builds or performs one thing for the receiver when invoked: a boolean check, list
 * adapters wired with click listeners, an enum mapping from lazily loaded descriptors, a DataStore
 * file, a permission request, closing an activity, or a position holder tied to a lifecycle scope.
 * The receiver's required type depends on the case, and a mismatched receiver fails with
 * ClassCastException. Nothing is cached here, so each call to invoke builds a fresh object.
 */
package app.common;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import android.content.Context;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongModifyActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import java.util.ArrayList;

import app.list.adapter.DisplayMode;
import app.list.adapter.FolderAdapter;
import app.list.adapter.SelectionHeaderAdapter;
import app.list.adapter.SongAdapter;
import app.util.AnalyticsLogger;
import app.actions.UiActionHandler;
import androidx.datastore.DataStoreFile;
import descriptors.ElementDescriptor;
import app.detail.BaseDetailActivity;
import app.ui.list.OptionAdapter;
import app.folder.FolderFragment;
import app.folder.SongFragment;
import grant.GrantCallback;
import app.callback.ClickActionHandler;
import app.callback.ClickActionHandler;
import app.library.NotificationPermissionHelper;
import app.library.PositionFlowHolder;
import kotlin.Lazy;
import app.discover.ClickHandler;
import mapping.EnumMapping;
import mapping.EnumMappingSupport;
import permission.PermissionResultCallback;
import player.PlayerActionHandler;
import app.home.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Deferred initializers, selected by type and applied to the receiver. */
public final class ThunkFunction0 implements Function0 {
    /**
     * Values 0 to 9 select a case; any other value runs the default player case.
     */
    public final int type;
    public final Object receiver;

    public ThunkFunction0(Object receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // True when the first check on the receiver's field fails or the second succeeds;
                // the second check is skipped when the first one fails.
                return !((androidx.room.c_2) receiver).a.p()
                        || ((androidx.room.c_2) receiver).a.t();
            case 1:
                return new OptionAdapter(((FeedbackActivity) receiver), ((FeedbackActivity) receiver).items);
            case 2:
                // Reading the Lazy computes the descriptor array on first use, and later calls get
                // the same cached array.
                return EnumMappingSupport.create(
                        (EnumMapping) receiver,
                        (ElementDescriptor[]) ((Lazy) ((EnumMapping) receiver).lazyElements).getValue());
            case 3:
                var activity = (BaseDetailActivity) receiver;
                var adapter = new SelectionHeaderAdapter(activity, activity.items, DisplayMode.DETAIL);
                // The listener is attached before the adapter is returned, so clicks are handled
                // from the first bind.
                adapter.onItemClickListener = new app.callback.CallbackDispatcher(activity, 9);
                return adapter;
            case 4:
                // dataStoreFile resolves the relative name under the app's files directory, inside
                // a datastore folder, giving a nested path there.
                return DataStoreFile.dataStoreFile(((Context) receiver), "aqs/sessionDataStore.data");
            case 5:
                boolean companion = SplashActivity.Companion.getMShowSplash();
                // The event is logged before the request is made, whatever its outcome.
                AnalyticsLogger.logRemoteEvent("open_grant_noticeself_allow");
                var notificationCallBack = new GrantCallback(1);
                var activity2 = (SplashActivity) receiver;
                // The permission result goes to a PermissionResultCallback bound to the same
                // activity.
                NotificationPermissionHelper.requestNotifyLaunch(activity2, notificationCallBack, new PermissionResultCallback(activity2));
                return Unit.INSTANCE;
            case 6:
                var handler = new FolderAdapter(((FolderFragment) receiver).requireActivity(), ((FolderFragment) receiver).items);
                // The position listener is wired to the fragment before the adapter is handed out.
                handler.setOnPositionSelected(new UiActionHandler(((FolderFragment) receiver), 9));
                return handler;
            case 7:
                var songHandler = new SongAdapter(((SongFragment) receiver).requireActivity(), ((SongFragment) receiver).songList);
                songHandler.setOnPositionSelected(new ClickHandler(((SongFragment) receiver), 9));
                return songHandler;
            case 8:
                var searchAdapter = new SongAdapter(((SearchFragment) receiver).requireActivity(), (java.util.List) ((SearchFragment) receiver).searchResults);
                // Search results reuse SongAdapter, with their own click handler bound to the
                // search fragment.
                searchAdapter.setOnPositionSelected(new ClickActionHandler(((SearchFragment) receiver), 18));
                return searchAdapter;
            case 9:
                int companion2 = SongModifyActivity.companionCode;
                ((SongModifyActivity) receiver).finish();
                return Unit.INSTANCE;
            default:
                int companion3 = SongPlayerActivity.companionCode;
                var activity3 = (SongPlayerActivity) receiver;
                // The lifecycle scope cancels its coroutines when the activity is destroyed, so
                // work started through the holder stops with it.
                LifecycleCoroutineScope owner = LifecycleOwnerKt.getLifecycleScope(activity3);
                var handler2 = new PlayerActionHandler(activity3, 1);
                return new PositionFlowHolder(owner, handler2);
        }
    }
}
