/*
 * Shows selectable items as text rows with a marker icon that is visible only on selected items.
 * Rows come from BandItemInflater through BindingAdapter, and row clicks go to an
 * ItemEventListener.
 */
package app.equalizer.list;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.controller.base.ViewBindingActivity;

import app.feed.ItemEventListener;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import java.util.ArrayList;

import model.SelectableItem;

import ui.binding.TrackRowBinding;

import org.jetbrains.annotations.NotNull;

public final class BandListAdapter extends BindingAdapter<TrackRowBinding> {
    /**
     * Read by position on every bind. Elements must be SelectableItem, because onBindViewHolder
     * casts them.
     */
    @NotNull
    public final ArrayList bands;

    public BandListAdapter(@NotNull ViewBindingActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new BandItemInflater());
        this.bands = arrayList;
    }

    @Override
    public final int getItemCount() {
        return bands.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        TextView labelText = (((TrackRowBinding) bindingViewHolder.binding).labelText);
        labelText.setText(((SelectableItem) bands.get(i)).name);

        TrackRowBinding itemBandBinding = (TrackRowBinding) bindingViewHolder.binding;
        AppCompatImageView iconImage = itemBandBinding.iconImage;
        SelectableItem item = (SelectableItem) bands.get(i);
        // 0 and 8 are View.VISIBLE and View.GONE, so an unselected row gives the icon no space. A
        // change of selection shows only after the row is rebound.
        byte isSelect = item.selected ? (byte) 0 : (byte) 8;
        iconImage.setVisibility(isSelect);

        // The listener keeps the position from this bind. After the list changes, the row must be
        // rebound for clicks to report its new position.
        ItemEventListener eventListener = new ItemEventListener(this, i, 2);
        ViewClicks.setOnClick(((TrackRowBinding) bindingViewHolder.binding).rootLayout, eventListener);

    }
}
