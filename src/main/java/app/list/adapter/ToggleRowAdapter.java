/*
 * Single-row adapter whose row holds two sub-rows, each shown or hidden by its own flag. The row
 * exists only while at least one flag is true. The layout comes from the caller's factory, which
 * must produce a ToggleRowBinding.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function3;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionDispatcher2;
import app.callback.UiActionHandler;
import kotlin.jvm.functions.Function3;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import ui.binding.ToggleRowBinding;

public final class ToggleRowAdapter extends BindingAdapter {
    /**
     * Both flags default to false, so the adapter starts with no row.
     */
    public boolean showFirst;
    public boolean showSecond;

    /** The songs tab's names for the two rows: the empty-library row and the permission row. */
    public final boolean getShowEmpty() {
        return this.showFirst;
    }

    /**
     * A changed flag takes effect only when the count is read and the row is bound again.
     */
    public final void setShowEmpty(boolean show) {
        this.showFirst = show;
    }

    public final boolean getShowPermission() {
        return this.showSecond;
    }

    public final void setShowPermission(boolean show) {
        this.showSecond = show;
    }

    public ToggleRowAdapter(androidx.fragment.app.FragmentActivity fragment, Function3 function3) {
        super(fragment, function3);
    }

    @Override
    public final int getItemCount() {
        // false,false gives 0; true,false, false,true and true,true each give 1.
        return (this.showFirst || this.showSecond) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        BindingViewHolder bvh = (BindingViewHolder) vh;
        ToggleRowBinding binding = (ToggleRowBinding) bvh.binding;

        // Both sub-rows are set on every bind, so a rebind after a flag changes shows exactly the
        // enabled ones.
        if (this.showFirst) {
            binding.firstRow.setVisibility(0);
        } else {
            binding.firstRow.setVisibility(8);
        }

        if (this.showSecond) {
            binding.secondRow.setVisibility(0);
        } else {
            binding.secondRow.setVisibility(8);
        }

        // The two buttons get different handler classes, each built with this adapter and the
        // number 8.
        ViewClicks.setOnClick(binding.firstButton, new ActionDispatcher2(this,8));
        ViewClicks.setOnClick(binding.secondButton, new UiActionHandler(this, 8));
    }
}
