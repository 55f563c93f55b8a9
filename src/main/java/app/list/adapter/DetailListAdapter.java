/*
 * Binds PlayListModel entries to cards showing a title, a formatted track count and cover art.
 * Card taps are forwarded to the adapter's item click listener through ItemClickAction.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.PlayListModel;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;
import app.ui.list.BindingInflater;

import images.ImageLoader2;

import java.util.ArrayList;
import java.util.Arrays;

import ui.binding.GenreCardBinding;

import org.jetbrains.annotations.NotNull;

public final class DetailListAdapter extends BindingAdapter {
    @NotNull
    public final ArrayList items;

    public DetailListAdapter(@NotNull androidx.fragment.app.FragmentActivity fragmentWrapper, @NotNull ArrayList playListModels) {
        // BindingInflater with argument 1 supplies the row bindings, and onBindViewHolder casts
        // them to GenreCardBinding, so the two must agree.
        super(fragmentWrapper, new BindingInflater(1));
        this.items = playListModels;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder)holder;
        GenreCardBinding binding = (GenreCardBinding)viewHolder.binding;
        Object[] objects = new Object[1];
        // Items must be PlayListModel instances; any other element fails this cast.
        PlayListModel playListModel = (PlayListModel)items.get(position);
        binding.titleText.setText(playListModel.title);
        // The count is turned into a string before formatting, so the resource's placeholder
        // receives text; for trackCount 12 the argument is "12".
        objects[0] = String.valueOf(playListModel.trackCount);
        //替换占位
        Object[] formatArgs = Arrays.copyOf(objects, objects.length);
        String resStr = fragment.getString(2131952130,formatArgs);
        binding.subtitleText.setText(resStr);
        // A fresh action is built on each bind so it carries this row's position; the listener
        // itself is looked up only when the card is tapped.
        ItemClickAction itemClickAction = new ItemClickAction(this,position);
        //点击事件
        ViewClicks.setOnClick(binding.artPanel,itemClickAction);

        String coverArt = playListModel.coverArt;
        // Uses the same drawable resource id that CheckItemAdapter and SingleImageAdapter pass as
        // their placeholder.
        ImageLoader2.loadImage(binding.coverImage, coverArt, 2131232059, 0);
    }
}
