/*
 * Adapter with at most one header row built by ShapeItemBindingFactory, showing confirm, cancel,
 * close and back controls over a list of entries. Each control gets its own handler built with
 * this adapter. The visible flag and the display mode decide which icons appear.
 */
package app.list.adapter;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionDispatcher2;
import app.actions.SwitchLambda;
import app.callback.ClickActionHandler;
import app.common.LambdaDispatcher;
import app.recycler.base.BindingAdapter;
import app.recycler.base.BindingViewHolder;
import app.ui.ViewClicks;

import java.util.ArrayList;

import ui.binding.ConfirmDialogBinding;

import org.jetbrains.annotations.NotNull;

public final class SelectionHeaderAdapter extends BindingAdapter {
    @NotNull
    public final androidx.fragment.app.FragmentActivity fragment3;
    /**
     * May be null; here it is only checked for emptiness and never read element by element.
     */
    public final ArrayList entries;
    @NotNull
    public final DisplayMode mode;

    /**
     * Starts true in the constructor and is read at bind time to show or hide the close icon.
     */
    public boolean visible;

    /** Row click callback some detail screens set (ThunkFunction0 kind 3); null ignores clicks. */
    public Function1 onItemClick;

    public SelectionHeaderAdapter(@NotNull androidx.fragment.app.FragmentActivity fragment3, ArrayList playList, @NotNull DisplayMode mode) {
        super(fragment3, new ShapeItemBindingFactory());
        this.fragment3 = fragment3;
        this.entries = playList;
        this.mode = mode;
        this.visible = true;
    }

    @Override
    public final int getItemCount() {
        ArrayList list = this.entries;
        // One row when entries is null or non-empty, none for an empty list. An empty ArrayList
        // gives 0, a null list gives 1, and a list of five gives 1.
        return (list != null) ? (list.isEmpty() ^ true ? 1 : 0) : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int index) {
        BindingViewHolder bvh = (BindingViewHolder) vh;
        ConfirmDialogBinding binding = (ConfirmDialogBinding) bvh.binding;
        // Handlers are recreated on every bind, each pairing this adapter with its own number.
        ViewClicks.setOnClick(binding.confirmButton, new SwitchLambda(this, 10));
        ViewClicks.setOnClick(binding.cancelButton, new ClickActionHandler(this, 9));

        LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(this, 7);
        ViewClicks.setOnClick(binding.closeIcon,lambdaDispatcher);
        ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(this,8);
        View backIcon = binding.backIcon;
        ViewClicks.setOnClick(backIcon,actionDispatcher2);

        // 0 and 8 are View.VISIBLE and View.GONE, and GONE also removes the icon from the layout.
        if (this.visible) {
            binding.closeIcon.setVisibility(0);
        } else {
            binding.closeIcon.setVisibility(8);
        }

        // Only SONG mode makes the back icon visible; because mode is final, other modes keep the
        // visibility the layout gives it.
        DisplayMode mode2 = DisplayMode.SONG;
        if (this.mode == mode2) {
            binding.backIcon.setVisibility(0);
        }
    }
}
