/*
 * Routes a row click to the matching adapter's item callback. kind selects the adapter class that
 * holder is cast to, and the position captured at construction is passed on.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tracklist.TrackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.list.adapter.AlbumAdapter;


public final class ItemClickListener implements Function1 {

    /**
     * 0 selects BaseMediaAdapter, 1 the tracklist TrackAdapter and 2 AlbumAdapter; holder must
     * match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter holder;
    /**
     * Fixed when the listener is built, so a row that moves to another position needs a new
     * listener to report its new index.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter holder, int position, int kind) {

        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        Function1 onItemClick;
        switch (kind) {
            case 0:
                View it = (View) obj;
                app.controller.base.BaseMediaAdapter replyAdapter = (app.controller.base.BaseMediaAdapter) this.holder;
                Function1 replyClick = replyAdapter.getOnPositionSelected();
                // Each branch skips the call when no callback is set, and every branch returns
                // Unit.INSTANCE because Function1 must yield a result.
                if (replyClick != null) {
                    replyClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                // Two TrackAdapter classes exist: this branch uses the app.tracklist one, and the
                // default branch uses the equalizer one.
                TrackAdapter trackAdapter = (TrackAdapter) this.holder;
                onItemClick = trackAdapter.onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            case 2:
                View view = (View) obj;
                AlbumAdapter albumAdapter = (AlbumAdapter) holder;
                Function1 albumClick = albumAdapter.onItemClickListener;
                if (albumClick != null) {
                    albumClick.invoke(this.position);
                }
                return Unit.INSTANCE;
            // Every kind other than 0, 1 or 2 lands here and expects the equalizer list's TrackAdapter.
            default:
                View it3 = (View) obj;
                app.equalizer.list.TrackAdapter adapter = (app.equalizer.list.TrackAdapter) this.holder;
                onItemClick = adapter.onItemClickListener;
                if (onItemClick != null) {
                    onItemClick.invoke(this.position);
                }
                return Unit.INSTANCE;
        }
    }
}
