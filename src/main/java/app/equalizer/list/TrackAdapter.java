/*
 * Shows TrackModel items as cards with title, artist and cover art. Rows come from a
 * PlaylistItemBindingInflater through BindingAdapter, and a tap on a card goes to an
 * ItemClickListener carrying the row's position.
 */
package app.equalizer.list;

import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.ItemClickListener;
import app.media3.TrackModel;
import app.playlist.PlaylistItemBindingInflater;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import com.dormerex.musicplayer.mp3.audio.player.R;

import images.ImageLoader2;

import java.util.ArrayList;

import ui.binding.ArtistCardBinding;

import org.jetbrains.annotations.NotNull;

public final class TrackAdapter extends BindingAdapter<ArtistCardBinding> {
    /**
     * Elements must be TrackModel, because onBindViewHolder casts each one when its row is bound.
     */
    @NotNull
    public final ArrayList items;

    public TrackAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new PlaylistItemBindingInflater(1));
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        ArtistCardBinding artistCardBinding = (ArtistCardBinding) bindingViewHolder.binding;
        TrackModel trackModel = (TrackModel) items.get(i);

        // countText receives the track title and nameText receives the artist.
        TextView countText = artistCardBinding.countText;
        countText.setText(trackModel.title);
        TextView nameText = artistCardBinding.nameText;
        nameText.setText(trackModel.artist);
        // playlist_default is passed to ImageLoader2 as the default drawable, alongside the
        // track's cover art.
        ImageLoader2.loadImage(artistCardBinding.artworkImage, trackModel.coverArt, R.drawable.playlist_default, 0);

        // The listener keeps this bind's position, so the row must be rebound after the list
        // changes for clicks to match its new place.
        ItemClickListener itemClickListener = new ItemClickListener(this , i, 3);
        ViewClicks.setOnClick(((ArtistCardBinding) bindingViewHolder.binding).cardLayout, itemClickListener);

    }
}
