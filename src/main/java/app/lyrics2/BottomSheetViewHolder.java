/*
 * Shows a full-size bottom sheet that can be dragged only from its top area. Dragging starts
 * switched off. A touch on constraintTop switches it on, and a touch that reaches the sheet's root
 * view switches it off again. Both listeners return false, so touches still reach the views as
 * usual.
 */
package app.lyrics2;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ui.binding.PlayerBinding;
import app.ui.dialog2.BaseBottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetViewHolder extends BaseBottomSheetDialog<PlayerBinding> {
    @Override
    public final void bindData() {
        setSheetSize(-1, -1, 3);
    }

    @Override
    public final void setupViews() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onSheetReady(@NotNull View view, @NotNull BottomSheetBehavior<?> bottomSheetBehavior) {
        // Dragging must start off, because it is switched on only by a touch on the top area.
        bottomSheetBehavior.setDraggable(false);
        getBinding().constraintTop.setOnTouchListener(new SheetDraggingOnListener(bottomSheetBehavior));
        view.setOnTouchListener(new SheetDraggingOffListener(bottomSheetBehavior));
    }

    public BottomSheetViewHolder(FragmentActivity mainActivity, Function1 function1) {
        super(mainActivity, function1);
    }
}
