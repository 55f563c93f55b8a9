/*
 * Shows selectable rows of BatchData, each with a cover, title, subtitle and checkbox. Rows
 * selected by default appear dimmed and take no taps. Every other row reports its position through
 * a TrackCallback built with this adapter.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.playlist3.BatchData;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.tracklist.TrackCallback;
import app.ui.ViewClicks;

import java.util.ArrayList;

import ui.binding.CheckImageRowBinding;

import org.jetbrains.annotations.NotNull;

public final class CheckItemAdapter extends BindingAdapter {
    /**
     * Held by reference and not copied, so edits the caller makes to the list change what
     * getItemCount and binding see.
     */
    @NotNull
    public final ArrayList items;

    public CheckItemAdapter(@NotNull androidx.fragment.app.FragmentActivity fragmentActivityWrapper, @NotNull ArrayList itemList) {
        super(fragmentActivityWrapper, new CheckItemBindingFactory());
        this.items = itemList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder)holder;
        CheckImageRowBinding binding = (CheckImageRowBinding)viewHolder.binding;
        // Elements must be BatchData; anything else fails this cast with ClassCastException.
        BatchData item = (BatchData)this.items.get(position);

        // Glide loads the cover URL asynchronously, tied to the adapter's fragment field, and
        // shows the placeholder drawable until the image arrives.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(CheckItemAdapter.this.fragment).load(item.getCoverUrl()).placeholder(2131232059);
        requestBuilder.into(binding.imageView);
        binding.titleText.setText(item.getTitle());
        binding.subtitleText.setText(item.getSubTitle());

        boolean select = item.getSelect();
        AppCompatCheckBox mAppCompatCheckBox = binding.checkBox;
        // Set on every bind because a recycled checkbox keeps the state of the row it last showed.
        mAppCompatCheckBox.setChecked(select);

        boolean defaultSelectRes = item.getDefaultSelect();

        View view = binding.rootLayout;
        // Default-selected rows get half alpha and a non-clickable root. Other rows get full
        // alpha, which restores a row recycled from a dimmed one, and a click handler.
        if (defaultSelectRes){
            mAppCompatCheckBox.setAlpha(0.5f);
            view.setClickable(false);
        } else {
            mAppCompatCheckBox.setAlpha(1f);
            // The callback captures this bind's position and the number 1 together with this
            // adapter.
            ViewClicks.setOnClick(view,new TrackCallback(position, 1, this));
        }
    }
}
