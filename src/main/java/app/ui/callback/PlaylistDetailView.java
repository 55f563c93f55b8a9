/*
 * A bottom dialog that shows a list of songs in a RecyclerView, using PlaylistQueries kind 0 as
 * its layout inflater. Its adapter and layout manager are built lazily, the first time initView
 * reads them. LazyProvider and LayoutManagerProvider build them from the activity and songs
 * fields.
 */
package app.ui.callback;

import androidx.recyclerview.widget.RecyclerView;

import app.controller.base.ViewBindingActivity;
import app.controller.base.BaseBottomDialog;
import app.equalizer.list.BandListAdapter;

import com.dormerex.musicplayer.mp3.audio.player.base.layout.FixLayoutManager;

import java.util.ArrayList;

import ui.binding.ShapeListBinding2;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlaylistDetailView extends BaseBottomDialog<ShapeListBinding2> {
    public static final int DEFAULT_ITEM_TYPE = 0;
    @NotNull
    public final ViewBindingActivity activity;
    @NotNull
    public final Lazy adapter$delegate = LazyKt.lazy(new LazyProvider(this, 0));
    @NotNull
    public final Lazy layoutManager$delegate = LazyKt.lazy(new LayoutManagerProvider(this, 0));
    @NotNull
    public final PlaylistListener listener;
    @NotNull
    public final ArrayList songs;

    public PlaylistDetailView(ViewBindingActivity baseActivity, ArrayList arrayList, PlaylistListener playlistListener) {
        super(baseActivity, new PlaylistQueries(0));
        this.activity = baseActivity;
        this.songs = arrayList;
        this.listener = playlistListener;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        ShapeListBinding2 binding = getBinding();
        // The first getValue on each delegate builds and caches the object, and later calls return
        // that same instance.
        BandListAdapter bandAdapter = (BandListAdapter) this.adapter$delegate.getValue();
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(bandAdapter);
        recyclerView.setLayoutManager((FixLayoutManager) this.layoutManager$delegate.getValue());
    }
}
