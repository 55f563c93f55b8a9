/*
 * Lazily builds one value per caseIndex, mostly list adapters plus a track DAO over the songs
 * database, or runs an action and returns Unit.INSTANCE. target is cast to the type of the
 * selected case, so index and target must be paired at construction; a mismatch throws
 * ClassCastException on invoke.
 */
package app.discover;

import app.list.adapter.SongAdapter;
import app.list.adapter.TextHeaderAdapter;

import ads.delegate.BannerOrNativeDelegate;

import app.base.UiActionHandler;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.tencent.mmkv.MMKV;

import common.IndexedCallback;

import app.controller.base.BaseMediaAdapter;

import app.data.dao.TrackDaoImpl;

import app.feed.PlaylistAdapter;

import app.folder.SongFragment;

import app.home.SearchFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.PreferenceStore;

import app.util.PrefStore;

public final class SecondaryProviderLambda implements Function0 {

    public final int caseIndex;
    public final Object target;

    public SecondaryProviderLambda(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 4 have dedicated cases; any other value reaches the default, which expects
        // a SongPlayerActivity.
        switch (this.caseIndex) {
            case 0:
                DiscoverClassicFragment discoverClassicFragment = (DiscoverClassicFragment) this.target;
                // The adapter shares the fragment's items list and calls back into the fragment
                // through an IndexedCallback with index 3.
                return new PlaylistAdapter(discoverClassicFragment.requireActivity(), discoverClassicFragment.items, new IndexedCallback(discoverClassicFragment, 3));
            case 1:
                boolean started = MyApp.sFirstRun;
                // getClass() throws NullPointerException if PreferenceStore.INSTANCE is null,
                // before PrefStore.init runs.
                PreferenceStore.INSTANCE.getClass();
                // The steps run in order on every call: store init from the application, then
                // MMKV.defaultMMKV().
                PrefStore.init((MyApp) this.target);
                MMKV.defaultMMKV();
                return Unit.INSTANCE;
            case 2:
                return new TextHeaderAdapter(((SongFragment) this.target).requireActivity());
            case 3:
                // The DAO is built over the given database instance, and each call builds a new
                // one.
                return new TrackDaoImpl((SongsDatabase_Impl) this.target);
            case 4:
                SearchFragment searchFragment = (SearchFragment) this.target;
                // Built over the fragment's filteredResults, cast to a raw List, with selections
                // going to a UiActionHandler with index 14.
                BaseMediaAdapter songAdapter = new SongAdapter(searchFragment.requireActivity(), (java.util.List) searchFragment.filteredResults);
                songAdapter.setOnPositionSelected(new UiActionHandler(searchFragment, 14));
                return songAdapter;
            default:
                BannerOrNativeDelegate bannerOrNativeDelegate = ((SongPlayerActivity) this.target).bannerDelegate;
                if (bannerOrNativeDelegate != null) {
                    // A missing delegate makes this case a no-op that still returns Unit.
                    bannerOrNativeDelegate.runPendingAction();
                }
                return Unit.INSTANCE;
        }
    }
}
