package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.models.TimeOff;

import java.util.List;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import ui.binding.ConstraintCheckTextBinding;

/**
 * Preset rows of the sleep timer screen: each row shows a TimeOff's text and checks the one whose
 * state is set. A tap hands the row position to onItemClickListener, which moves the selection.
 */
public final class TimeOffAdapter extends BindingAdapter<ConstraintCheckTextBinding> {
    public final List items;

    public TimeOffAdapter(FragmentActivity activity, List items) {
        super(activity, TimeOffAdapter::inflateRow);
        this.items = items;
    }

    private static ConstraintCheckTextBinding inflateRow(LayoutInflater inflater, ViewGroup parent, Boolean attach) {
        View view = inflater.inflate(R.layout.item_time_off, parent, attach);
        return new ConstraintCheckTextBinding((ConstraintLayout) view,
                (AppCompatCheckBox) view.findViewById(R.id.time_off_item_check),
                (AppCompatTextView) view.findViewById(R.id.time_off_item_text));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstraintCheckTextBinding binding = (ConstraintCheckTextBinding) ((BindingViewHolder) holder).binding;
        TimeOff timeOff = (TimeOff) items.get(position);
        binding.textView.setText(timeOff.getText());
        binding.checkBox.setChecked(timeOff.getState());
        binding.root.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.invoke(clicked);
            }
        });
    }
}
