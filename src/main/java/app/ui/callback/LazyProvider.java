/*
 * A Function0 that picks its result by an integer kind set at construction. PlaylistDetailView
 * lazily uses kind 0 to get its song list adapter. Kind 1 only sets a flag on the playlist
 * activity's ad delegate. Any other kind builds a playlist track DAO over the songs database.
 */
package app.ui.callback;

import ads.delegate.BannerOrNativeDelegate;

import app.base.ActionDispatcher;
import app.data.dao.PlaylistTrackDao;
import app.equalizer.list.BandListAdapter;
import app.recycler.base.BindingAdapter;

import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {
    public final int kind;
    public final Object target;

    public LazyProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PlaylistDetailView playlistDetailView = (PlaylistDetailView) obj;
                // The adapter is built from the view's activity and songs fields, so those must
                // already be set when the lazy delegate first calls this.
                BindingAdapter bindingAdapter = new BandListAdapter(playlistDetailView.activity, playlistDetailView.songs);
                // Item clicks are routed back to the owning view through an ActionDispatcher of
                // kind 1.
                bindingAdapter.onItemClickListener = new ActionDispatcher(playlistDetailView, 1);
                return bindingAdapter;
            case 1:
                PlayListDetailActivity playListDetailActivity = (PlayListDetailActivity) obj;
                int i2 = PlayListDetailActivity.DEFAULT_ZERO;
                BannerOrNativeDelegate bannerOrNativeDelegate = playListDetailActivity.adHelper;
                // A null delegate leaves nothing flagged. LayoutManagerProvider kind 2 later calls
                // runPendingAction on this same delegate.
                if (bannerOrNativeDelegate != null) {
                    bannerOrNativeDelegate.adPending = true;
                }
                return Unit.INSTANCE;
            default:
                return new PlaylistTrackDao((SongsDatabase_Impl) obj);
        }
    }
}
