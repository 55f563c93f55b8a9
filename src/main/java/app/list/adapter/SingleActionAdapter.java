/*
 * Always one row whose layout comes from the factory the caller passes in. Tapping the root runs
 * an ActionDispatcher built with this adapter and the number 7.
 */
package app.list.adapter;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function3;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionDispatcher;
import kotlin.jvm.functions.Function3;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import ui.binding.RootBinding;

public final class SingleActionAdapter extends BindingAdapter {
    public SingleActionAdapter(androidx.fragment.app.FragmentActivity fragment, Function3 function3) {
        super(fragment, function3);
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        BindingViewHolder bvh = (BindingViewHolder) vh;
        // The caller's factory must produce a RootBinding, or this cast throws ClassCastException
        // on every bind.
        RootBinding root = (RootBinding) bvh.binding;
        ViewClicks.setOnClick(root.root, new ActionDispatcher(this, 7));
    }
}
