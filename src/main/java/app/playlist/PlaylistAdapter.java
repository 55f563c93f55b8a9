/*
 * Shows a list of TrackModel entries as rows of ConstraintImageTextBinding, built by
 * PlaylistItemBindingInflater type 0. Each bind sets the title, loads the cover art with Glide
 * into the icon view and attaches an ItemClickListener that reports that row's position to
 * onItemClickListener.
 */
package app.playlist;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import app.media3.TrackModel;

import app.ui.ViewClicks;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ui.binding.ConstraintImageTextBinding;

public final class PlaylistAdapter extends BindingAdapter {
    @NotNull
    public final ArrayList items;

    public PlaylistAdapter(@NotNull FragmentActivity context, @NotNull ArrayList items) {
        // Type 0 picks the inflater branch that returns ConstraintImageTextBinding, which
        // onBindViewHolder casts to; any other type would build an ArtistCardBinding and the cast
        // would fail.
        super(context, new PlaylistItemBindingInflater(0));
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintImageTextBinding binding = (ConstraintImageTextBinding) ((BindingViewHolder) holder).binding;
        // Every element must be a TrackModel, and position must be below items.size(), which
        // getItemCount reports.
        TrackModel song = (TrackModel) items.get(position);
        binding.titleView.setText(song.title);
        ViewClicks.setOnClick(binding.root, new ItemClickListener(this, position));
        // Glide shows the placeholder drawable while the cover art loads.
        Glide.with(fragment).load(song.coverArt).placeholder(2131232059).into(binding.iconView);
    }
}
