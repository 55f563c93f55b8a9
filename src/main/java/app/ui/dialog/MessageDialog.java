/*
 * Two-button bottom-sheet message dialog. Callers set the title, the subtitle and each button's
 * label and callback; bindData binds the clicks to dispatchers holding this dialog, with the
 * second view serving the positive button and the first the negative one.
 */
package app.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import app.actions.ActionDispatcher2;
import app.controller.base.BaseBottomDialog;
import ui.binding.ShapeTextPairBinding;
import app.common.LambdaDispatcher;
import app.common.SwitchFunction1;
import app.ui.dialog2.BaseDialog;
import app.ui.ViewClicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class MessageDialog extends BaseBottomDialog<ShapeTextPairBinding> {
    /**
     * Both callbacks stay null until their setters run.
     */
    public Function0<Unit> onNegativeClick;
    public Function0<Unit> onPositiveClick;

    public MessageDialog(@NotNull FragmentActivity activity) {
        super(activity, new SwitchFunction1(10));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void bindData() {
        // Clicks are bound in bindData, not in the constructor, so the buttons respond only after
        // bindData has run.
        ViewClicks.bindClick(((ShapeTextPairBinding) getBinding()).shapeTextSecond, new LambdaDispatcher(this, 18));
        ViewClicks.bindClick(((ShapeTextPairBinding) getBinding()).shapeTextFirst, new ActionDispatcher2(this, 17));
        BaseDialog.applyWindowLayout(this, getContext().getResources().getDimensionPixelSize(2131165644), 0, 6);
    }

    /**
     * showMessage and showMessageRes both fill titleText and make it visible; whichever runs later
     * wins.
     */
    public final void showMessage(@NotNull String message) {
        ((ShapeTextPairBinding) getBinding()).titleText.setText(message);
        ((ShapeTextPairBinding) getBinding()).titleText.setVisibility(0);
    }

    public final void showMessageRes(int i) {
        ((ShapeTextPairBinding) getBinding()).titleText.setText(i);
        ((ShapeTextPairBinding) getBinding()).titleText.setVisibility(0);
    }

    /**
     * Sets the first view's label and the callback for that button.
     */
    public final void setNegativeButton(int i, @NotNull Function0<Unit> function0) {
        ((ShapeTextPairBinding) getBinding()).shapeTextFirst.setText(i);
        this.onNegativeClick = function0;
    }

    public final void setPositiveButton(int i, @NotNull Function0<Unit> function0) {
        ((ShapeTextPairBinding) getBinding()).shapeTextSecond.setText(i);
        this.onPositiveClick = function0;
    }

    /**
     * The subtitle becomes visible only once this is called.
     */
    public final void showSubtitle(int i) {
        ((ShapeTextPairBinding) getBinding()).subtitleText.setText(i);
        ((ShapeTextPairBinding) getBinding()).subtitleText.setVisibility(0);
    }
}
