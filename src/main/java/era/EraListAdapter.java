package era;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The music eras of the first-run guide (EraMusicActivity), one text row each. A tap reports the
 * row's position to onItemClickListener.
 */
public final class EraListAdapter extends BindingAdapter<ViewBinding> {
    @NonNull
    public final List<String> eras;

    public EraListAdapter(@NonNull FragmentActivity activity, @NonNull List<String> eras) {
        super(activity, (inflater, parent, attach) -> {
            AppCompatTextView row = new AppCompatTextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (attach) {
                parent.addView(row);
            }
            ViewBinding binding = () -> row;
            return binding;
        });
        this.eras = eras;
    }

    @Override
    public int getItemCount() {
        return eras.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppCompatTextView row = (AppCompatTextView) ((BindingViewHolder) holder).binding.getRoot();
        row.setText(eras.get(position));
        ViewClicks.setOnClick(row, view -> {
            Function1<? super Integer, Unit> listener = onItemClickListener;
            if (listener != null) {
                listener.invoke(position);
            }
            return Unit.INSTANCE;
        });
    }
}
