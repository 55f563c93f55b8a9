/*
 * Shows a list of SpaceSection entries as EqualizerPanelBinding rows, built by CardBindingInflater
 * type 0. Each bind fills a title, a formatted size, a summary and an action label from string
 * resources, hides the size when it is zero, and sends clicks on the action label to
 * onItemClickListener through RowClickAction kind 0.
 */
package app.tracklist;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;

import app.ui.ViewClicks;

import app.util2.GlobalKt;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.space.SpaceSection;

import ui.binding.EqualizerPanelBinding;

public final class InfoAdapter extends BindingAdapter {
    @NotNull
    public final ArrayList items;

    public InfoAdapter(@NotNull FragmentActivity context, @NotNull ArrayList items) {
        // Type 0 yields EqualizerPanelBinding, the type onBindViewHolder casts each holder's
        // binding to.
        super(context, new CardBindingInflater(0));
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EqualizerPanelBinding binding = (EqualizerPanelBinding) ((BindingViewHolder) holder).binding;
        SpaceSection section = null;
        // A failed get, such as a position out of range or an element that is not a SpaceSection,
        // is printed and leaves section null, so the row keeps whatever text it last showed.
        try {
            section = (SpaceSection) items.get(position);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (section != null) {
            Context ctx = this.fragment;
            binding.thirdText.setText(ctx.getString(section.titleRes));
            long size = section.size;
            AppCompatTextView tvSize = binding.firstText;
            tvSize.setText(GlobalKt.formatFileSize(size));
            // 0 is View.VISIBLE and 8 is View.GONE, so a section of size 0 hides its size text and
            // frees its space.
            tvSize.setVisibility(size != 0 ? 0 : 8);
            AppCompatTextView tvTitle = binding.secondText;
            tvTitle.setText(ctx.getString(section.summaryRes));
            TextView tvIcon = binding.badgeText;
            tvIcon.setText(ctx.getString(section.actionRes));
            // Kind 0 makes RowClickAction cast its owner to InfoAdapter and forward this position
            // to onItemClickListener.
            ViewClicks.setOnClick(tvIcon, new RowClickAction(this, position, 0));
        }
    }
}
