/*
 * Keeps a row's ViewBinding next to its holder so adapters can reach child views directly. The
 * binding's root becomes the holder's itemView.
 */
package app.recycler.base;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
    public String label;
    @NotNull
    public final B binding;

    public BindingViewHolder(@NotNull B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
