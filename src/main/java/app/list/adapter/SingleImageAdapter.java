/*
 * Always one row showing an image loaded with Glide and an optional icon. Both come from public
 * fields read at bind time, so changes show only after the row is bound again.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.tracklist.CardBindingInflater;
import ui.binding.ImageFilterBinding;

import org.jetbrains.annotations.NotNull;

public final class SingleImageAdapter extends BindingAdapter {

    @NotNull
    public final androidx.fragment.app.FragmentActivity fragment2;
    /**
     * Any model Glide can load; null skips the load entirely.
     */
    public Object image;
    public int placeholderResId;
    /**
     * Defaults to false, so the icon stays hidden until this is set.
     */
    public boolean visible;

    public SingleImageAdapter(@NotNull androidx.fragment.app.FragmentActivity fragment) {
        super(fragment, new CardBindingInflater(1));
        this.fragment2 = fragment;
        // Default placeholder drawable; callers may replace it before binding.
        this.placeholderResId = 2131232059;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        BindingViewHolder viewHolder = (BindingViewHolder)vh;
        ImageFilterBinding binding = (ImageFilterBinding) viewHolder.binding;

        Object obj;
        // With no image set, nothing is loaded and the view keeps whatever it showed before.
        if ((obj = this.image) != null) {
            // as(Drawable.class) fixes the result type, and the placeholder shows while the
            // request runs.
            com.bumptech.glide.Glide.with(this.fragment2).as(Drawable.class).load(obj).placeholder(this.placeholderResId).into(binding.imageFilterView);
        }

        if (this.visible) {
            binding.iconView.setVisibility(0);
        } else {
            binding.iconView.setVisibility(8);
        }

    }
}
