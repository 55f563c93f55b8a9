/*
 * Forwards a row click to the item callback of one of three adapters, chosen by kind, passing the
 * position stored at construction.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.list.adapter.ArtistAdapter;

import app.equalizer.list.BandListAdapter;

public final class ItemEventListener implements Function1 {

    public final int kind;
    public final RecyclerView.Adapter holder;
    public final int position;

    public ItemEventListener(RecyclerView.Adapter holder, int position, int kind) {

        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        // Kind 0 casts holder to FeedListAdapter, 1 to ArtistAdapter and any other value to
        // BandListAdapter; a mismatched holder throws ClassCastException.
        int i = kind;
        switch (i) {
            case 0:
                View it = (View) obj;
                FeedListAdapter feedAdapter = (FeedListAdapter) this.holder;
                Function1 feedClick = feedAdapter.onItemClickListener;
                // A null callback makes the click a no-op. The clicked View is cast, but only the
                // stored position is passed on.
                if (feedClick != null) {
                    feedClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                ArtistAdapter artistAdapter = (ArtistAdapter) this.holder;
                Function1 artistClick = artistAdapter.onItemClickListener;
                if (artistClick != null) {
                    artistClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            default:
                View it3 = (View) obj;
                BandListAdapter bandAdapter = (BandListAdapter) this.holder;
                Function1 bandClick = bandAdapter.onItemClickListener;
                if (bandClick != null) {
                    bandClick.invoke(this.position);
                }
                // Unit.INSTANCE is returned because Function1 must produce an object.
                return Unit.INSTANCE;
        }
    }
}
