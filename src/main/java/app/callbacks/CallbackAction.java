/*
 * Zero-argument callback bound to one Android component, whose meaning is chosen by type. Types 0,
 * 2 and 3 run an action and return Unit: they finish the feedback screen, set up app events with a
 * deferred action, or log an event and re-check permissions on the splash screen. Types 1 and 4,
 * and any other type, return a new adapter built for the detail activity, the song fragment or the
 * search fragment. Callers therefore have to know from the type whether the result is Unit or an
 * adapter.
 */
package app.callbacks;

import android.content.ComponentCallbacks;

import app.list.adapter.SongAdapter;
import app.list.adapter.ToggleRowAdapter;
import app.common.ActionDispatcher;
import app.detail.BaseDetailActivity;
import app.base.UiActionHandler;
import events.AppEvents;
import app.folder.SongFragment;
import app.home.SearchFragment;
import app.home.list.HeaderTextAdapter;
import app.analytics2.DeferredAction;
import app.tracklist.TrackBindingInflater;
import app.util.AnalyticsLogger;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int type;
    public final ComponentCallbacks callbacks;

    public CallbackAction(ComponentCallbacks componentCallbacks, int type) {
        this.type = type;
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // Each branch casts callbacks to its own component type, so pairing a type with the wrong
        // component throws ClassCastException.
        switch (this.type) {
            case 0:
                int defaultIndex = FeedbackActivity.DEFAULT_INDEX;
                ((FeedbackActivity) componentCallbacks).finish();
                return Unit.INSTANCE;
            case 1:
                final BaseDetailActivity baseDetailActivity = (BaseDetailActivity) componentCallbacks;
                SongAdapter songAdapter = new SongAdapter(baseDetailActivity, baseDetailActivity.items);
                // Row selections are routed to an ActionDispatcher bound to the same activity with
                // code 8.
                songAdapter.setOnPositionSelected(new ActionDispatcher(baseDetailActivity, 8));
                return songAdapter;
            case 2:
                boolean sFirstRun = MyApp.sFirstRun;
                MyApp myApp = (MyApp) componentCallbacks;
                myApp.getClass();
                // The initialisation is given a DeferredAction bound to the application with code
                // 1.
                AppEvents.instance.initialize(myApp, new DeferredAction(myApp, 1));
                return Unit.INSTANCE;
            case 3:
                boolean sLaunched = SplashActivity.Companion.getMShowSplash();
                // The event is logged before the permission check runs, whatever that check does
                // next.
                AnalyticsLogger.logEvent("open_grant_noticeself_later");
                ((SplashActivity) componentCallbacks).checkPermissionAndStart();
                return Unit.INSTANCE;
            case 4:
                SongFragment songFragment = (SongFragment) componentCallbacks;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch must only run while it is attached.
                ToggleRowAdapter toggleRowAdapter = new ToggleRowAdapter(songFragment.requireActivity(), new TrackBindingInflater(1));
                toggleRowAdapter.onItemClickListener = new UiActionHandler(songFragment, 11);
                return toggleRowAdapter;
            default:
                SearchFragment searchFragment = (SearchFragment) componentCallbacks;
                HeaderTextAdapter headerTextAdapter = new HeaderTextAdapter(searchFragment.requireActivity());
                // The header text starts empty and can be set later through this field.
                headerTextAdapter.headerText = "";
                return headerTextAdapter;
        }
    }

}
