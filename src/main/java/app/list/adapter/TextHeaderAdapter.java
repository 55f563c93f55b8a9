/*
 * Header row with optional text and an optional badge button. The row exists only when there is
 * text to show or the badge is enabled, and binding hides whichever part is not needed.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import com.frame.arch.view.shapeview.ShapeTextView;

import ui.binding.ListItemBinding;

import org.jetbrains.annotations.NotNull;

public final class TextHeaderAdapter extends BindingAdapter {
    @NotNull
    public String text;
    public boolean showButton;
    /** Set while the songs under this header are still loading (app.base.ActionDispatcher2 kind 7 clears it). */
    public boolean isLoading;

    public TextHeaderAdapter(@NotNull androidx.fragment.app.FragmentActivity fragment) {
        super(fragment, new TitleItemBindingFactory());
        // Starts empty, so with showButton false the header has no row until text is assigned.
        this.text = "";
    }

    @Override
    public final int getItemCount() {
        // Non-empty text gives 1. Empty text gives 1 only when showButton is true, which leaves
        // through break check, and otherwise gives 0; for text "" and showButton false the result
        // is 0.
        boolean visible;
        check: {
            if (this.text.length() <= 0) {
                visible = this.showButton;
                if (visible) {
                    break check;
                }

                visible = false;
            } else {
                visible = true;
            }

            if (!visible) {
                return 0;
            }
        }

        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder)holder;
        ListItemBinding binding = (ListItemBinding)viewHolder.binding;
        binding.textView.setText(this.text);
        // Empty text hides the label with GONE so the badge alone fills the row.
        if (this.text.length() == 0) {
            binding.textView.setVisibility(8);
        } else {
            binding.textView.setVisibility(0);
        }

        if (this.showButton) {
            ShapeTextView badge = binding.badge;
            badge.setVisibility(0);
            // The badge listener is created on each bind that has showButton set, with this
            // adapter and the number 1. When the badge is GONE it cannot be tapped.
            badge.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 1));
        } else {
            binding.badge.setVisibility(8);
        }
    }
}
