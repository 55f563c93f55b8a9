/*
 * Shows the song queue as a list in a bottom-sheet dialog. The list adapter is built lazily from
 * the activity and this dialog. bindData attaches it with a vertical LinearLayoutManager.
 * updateItems replaces the contents of songItems in place and redraws the whole list. It then
 * scrolls to the first item whose select flag is set and expands the sheet. onItemSelected is a
 * public hook that callers set; it is not assigned here.
 */
package app.lyrics2;

import kotlin.collections.CollectionsKt;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.DeferredTask;
import app.common.SwitchFunction1;
import app.controller.base.BaseBindingDialog;
import app.list.adapter.TextListAdapter;
import app.playlist3.ListSelectMode;
import ui.binding.ShapeRecyclerBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class QueueSheetFragment extends BaseBindingDialog<ShapeRecyclerBinding> {
    public Function1<? super Integer, Unit> onItemSelected;
    @NotNull
    public final ArrayList songItems = new ArrayList<>();
    @NotNull
    public final Lazy adapter;

    public QueueSheetFragment(@NotNull FragmentActivity mainActivity) {
        super(mainActivity, new SwitchFunction1(3));
        // The lazy adapter is built on the first getValue call, which happens in bindData or
        // updateItems, whichever runs first.
        this.adapter = LazyKt.lazy(new DeferredTask(1, mainActivity, this));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void bindData() {
        ShapeRecyclerBinding shapeRecyclerBinding = getBinding();
        shapeRecyclerBinding.recyclerView.setAdapter((TextListAdapter) this.adapter.getValue());
        shapeRecyclerBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @NotNull
    public final void updateItems(@NotNull ArrayList newItems) {
        // The list is cleared and refilled instead of replaced, so the same ArrayList instance
        // stays in songItems.
        this.songItems.clear();
        this.songItems.addAll(newItems);
        ((TextListAdapter) this.adapter.getValue()).notifyDataSetChanged();
        int i = 0;
        for (Object next : newItems) {
            int i2 = i + 1;
            // The index would go negative only after wrapping past Integer.MAX_VALUE.
            // throwIndexOverflow then throws, and the throw null after it is never reached.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (((ListSelectMode) next).getSelect()) {
                getBinding().recyclerView.scrollToPosition(i);
                View findViewById = findViewById(2131362564);
                if (findViewById != null) {
                    // State 3 is BottomSheetBehavior.STATE_EXPANDED. If the view is not found, the
                    // list still scrolls but the sheet keeps its current state.
                    BottomSheetBehavior.from(findViewById).setState(3);
                    return;
                }
                return;
            } else {
                i = i2;
            }
        }
    }
}
