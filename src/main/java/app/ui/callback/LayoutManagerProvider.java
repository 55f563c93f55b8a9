/*
 * A Function0 whose integer kind, fixed at construction, decides how the stored target is cast and
 * whether invoke builds an object or runs a side effect. PlaylistDetailView uses kind 0 through a
 * lazy delegate to get its layout manager. Kinds 1 and 2 return Unit after acting.
 */
package app.ui.callback;

import ads.delegate.BannerOrNativeDelegate;

import app.data.dao.TrackHistoryDaoImpl;

import com.dormerex.musicplayer.mp3.audio.player.base.layout.FixLayoutManager;
import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LayoutManagerProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LayoutManagerProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // A target of the wrong type for its kind fails with ClassCastException. Any kind other
        // than 0 to 3 falls through to the DAO branch.
        switch (this.kind) {
            case 0:
                return new FixLayoutManager(((PlaylistDetailView) this.target).activity);
            case 1:
                ((Runnable) this.target).run();
                return Unit.INSTANCE;
            case 2:
                PlayListDetailActivity playListDetailActivity = (PlayListDetailActivity) this.target;
                int i = PlayListDetailActivity.DEFAULT_ZERO;
                BannerOrNativeDelegate bannerOrNativeDelegate = playListDetailActivity.adHelper;
                // With no ad helper, this branch does nothing and still returns Unit.
                if (bannerOrNativeDelegate != null) {
                    bannerOrNativeDelegate.runPendingAction();
                }
                return Unit.INSTANCE;
            case 3:
                return ((LyricViewX) this.target).valueProvider;
            default:
                return new TrackHistoryDaoImpl((SongsDatabase_Impl) this.target);
        }
    }
}
