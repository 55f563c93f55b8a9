/*
 * Lazily supplies one value per caseIndex: adapters, a view lookup, a layout manager, or a side
 * effect that returns Unit.INSTANCE. target is cast to the type of the chosen case, so the index
 * and target must be paired at construction.
 */
package app.discover;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import ads.delegate.BannerOrNativeDelegate;

import app.callback.ClickActionHandler;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.views.faster.FasterPanel;

import app.controller.base.BaseMediaAdapter;

import app.feed.CommentListAdapter;

import app.home.SearchFragment;

import app.home.list.NativeAdAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lyrics2.LyricsDialog;
import app.lyrics2.SongQueueDialog;

public final class ProviderLambda implements Function0 {

    public final int caseIndex;
    public final Object target;

    public ProviderLambda(Object obj, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 have their own cases; any other value, negative ones included, falls to
        // the default and needs a SearchFragment.
        switch (caseIndex) {
            case 0:
                CommentFragment commentFragment = (CommentFragment) this.target;
                BaseMediaAdapter adapter = new CommentListAdapter(commentFragment.requireActivity(), commentFragment.items);
                // The adapter wraps the fragment's own items list and reports selected positions
                // through a ClickActionHandler on the fragment with index 2.
                adapter.setOnPositionSelected(new ClickActionHandler(commentFragment, 2));
                return adapter;
            case 1:
                return (ImageView) ((FasterPanel) this.target).findViewById(R.id.imgCover);
            case 2:
                boolean started = MyApp.sFirstRun;
                com.blankj.utilcode.util.Utils.init((MyApp) this.target);
                return Unit.INSTANCE;
            case 3:
                BannerOrNativeDelegate bannerOrNativeDelegate = ((LyricsDialog) this.target).bannerAd;
                if (bannerOrNativeDelegate != null) {
                    // With no banner delegate nothing is marked, and Unit is still returned.
                    bannerOrNativeDelegate.adPending = true;
                }
                return Unit.INSTANCE;
            case 4:
                return new LinearLayoutManager(((SongQueueDialog) this.target).activity);
            case 5:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                return new NativeAdAdapter(((SearchFragment) this.target).requireActivity());
        }
    }
}
