/*
 * Lists plain text labels and forwards a tap on a row's subtitle view to onItemClickListener with
 * that row's position. Rows are built by BindingAdapter through an ItemBindingInflater.
 */
package app.equalizer.list;

import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;
import app.ui.list.ItemBindingInflater;

import java.util.ArrayList;

import ui.binding.ConstraintTwoTextBinding;

import org.jetbrains.annotations.NotNull;

public final class PresetAdapter extends BindingAdapter<ConstraintTwoTextBinding> {
    /**
     * Each element is cast to CharSequence when its row is bound.
     */
    @NotNull
    public final ArrayList labels;

    public PresetAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new ItemBindingInflater(2));
        this.labels = arrayList;
    }

    @Override
    public final int getItemCount() {
        return labels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        ConstraintTwoTextBinding constraintTwoTextBinding = (ConstraintTwoTextBinding) bindingViewHolder.binding;
        TextView titleView = constraintTwoTextBinding.titleView;
        titleView.setText((CharSequence) this.labels.get(i));
        PresetClickListener presetClickListener = new PresetClickListener(this, i);
        // The handler is set on subtitleView alone, not on titleView or the row's root. A new
        // PresetClickListener is made on each bind, carrying the current position.
        ViewClicks.setOnClick(((ConstraintTwoTextBinding) bindingViewHolder.binding).subtitleView, presetClickListener);
    }
}
