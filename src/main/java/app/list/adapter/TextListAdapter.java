/*
 * Lists ListSelectMode entries as labeled rows with a check icon on the selected ones and a
 * different background on the last row. Each row's secondary layout gets an ItemActionListener.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.ItemActionListener;
import app.playlist3.ListSelectMode;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import java.util.ArrayList;

import ui.binding.CoverCardBinding;

import org.jetbrains.annotations.NotNull;

public final class TextListAdapter extends BindingAdapter {
    @NotNull
    public final ArrayList items;

    public TextListAdapter(@NotNull androidx.fragment.app.FragmentActivity fragmentActivityWrapper, @NotNull ArrayList itemList) {
        // TypedBindingFactory type 0 produces CoverCardBinding, matching the cast in
        // onBindViewHolder.
        super(fragmentActivityWrapper, new TypedBindingFactory(0));
        this.items = itemList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder)holder;
        CoverCardBinding binding = (CoverCardBinding)viewHolder.binding;
        ArrayList items = TextListAdapter.this.items;

        // Elements must be ListSelectMode. The list is held by reference, so edits the caller
        // makes appear here.
        ListSelectMode item = (ListSelectMode)items.get(position);
        binding.labelText.setText(item.getModeStr());

        boolean select = item.getSelect();
        View iconImage = binding.iconImage;
        // Set both ways on every bind because a recycled view keeps the previous row's visibility.
        if (select){
            iconImage.setVisibility(View.VISIBLE);
        } else {
            iconImage.setVisibility(View.GONE);
        }

        // For three items lastIndex is 2, so only position 2 gets the first background and
        // positions 0 and 1 get the other. Setting it in both branches keeps a recycled last row
        // from carrying its background elsewhere.
        int lastIndex = items.size() - 1;
        AppCompatTextView labelText = binding.labelText;
        if (position == lastIndex) {
            labelText.setBackgroundResource(2131100624);
        } else {
            labelText.setBackgroundResource(2131231185);
        }

        // The listener captures this adapter, the bind-time position and the number 1.
        ItemActionListener mItemActionListener = new ItemActionListener(this, position, 1);
        View secondaryLayout = binding.secondaryLayout;
        ViewClicks.setOnClick(secondaryLayout, mItemActionListener);
    }
}
