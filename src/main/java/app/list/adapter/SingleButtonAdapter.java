/*
 * Always exactly one row built by the caller's factory; tapping the binding's body view runs a
 * UiEventHandler created with this adapter and the number 6.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function3;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;
import app.ui.callback.UiEventHandler;

import ui.binding.ShapeLinearPairBinding;

public final class SingleButtonAdapter extends BindingAdapter {
    public SingleButtonAdapter(androidx.fragment.app.FragmentActivity fragment, Function3 function3) {
        super(fragment, function3);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        // The factory must yield a ShapeLinearPairBinding inside a BindingViewHolder, otherwise
        // these casts throw ClassCastException.
        View v = ((ShapeLinearPairBinding) (((BindingViewHolder) vh).binding)).body;
        ViewClicks.setOnClick(v, new UiEventHandler(this, 6));
    }
}
