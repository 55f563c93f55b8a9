/*
 * A bottom-sheet-style confirmation dialog built on BaseDialog around a BadgeItemBinding layout,
 * where badgeText and countText act as its two buttons. Callers use the static setPrimaryAction
 * and setSecondaryAction to put a string resource on the matching view and store the callback in a
 * public field. setupViews attaches click handlers built from this dialog: ActionDispatcher to
 * badgeText and SwitchLambda to countText. Calling a setter again replaces both the label and the
 * stored callback.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentActivity;
import app.actions.ActionDispatcher;
import app.actions.SwitchLambda;
import app.common.SwitchFunction1;
import app.ui.ViewClicks;
import app.ui.dialog2.BaseDialog;
import ui.binding.BadgeItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialog extends BaseDialog<BadgeItemBinding> {
    public Function0<Unit> primaryCallback;
    public Function0<Unit> secondaryCallback;

    public ConfirmDialog(@NotNull FragmentActivity activity) {
        super(activity, new SwitchFunction1(6), 2132017470);
    }

    /**
     * Static so it can be chained after construction; getBinding must already return the inflated
     * binding, and this overwrites any earlier primaryCallback.
     */
    public static void setPrimaryAction(ConfirmDialog confirmDialog, Function0 action) {
        ((BadgeItemBinding) confirmDialog.getBinding()).badgeText.setText(2131951903);
        confirmDialog.primaryCallback = action;
    }

    @Override
    public void bindData() {
        // Both switches are off, so neither a tap outside the window nor the back key dismisses
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setupViews() {
        BadgeItemBinding badgeItemBinding = getBinding();
        ActionDispatcher actionDispatcher = new ActionDispatcher(this, 9);
        ViewClicks.setOnClick(badgeItemBinding.badgeText, actionDispatcher);
        SwitchLambda switchLambda = new SwitchLambda(this, 16);
        ViewClicks.setOnClick(badgeItemBinding.countText, switchLambda);
        BaseDialog.applyWindowLayout(this, 0, 80, 3);
    }

    public static void setSecondaryAction(ConfirmDialog confirmDialog, Function0 action) {
        ((BadgeItemBinding) confirmDialog.getBinding()).countText.setText(2131951909);
        confirmDialog.secondaryCallback = action;
    }
}
