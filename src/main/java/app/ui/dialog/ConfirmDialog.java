/*
 * Bottom-sheet confirmation dialog with one action button. show fills in the button text and the
 * confirm callback and can disable and dim the button while PositiveButtonCoroutine runs in the
 * dialog's lifecycle scope. Neither a back press nor an outside touch cancels the dialog.
 */
package app.ui.dialog;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.fragment.app.FragmentActivity;

import app.controller.base.BaseBottomDialog;
import ui.binding.ShapeTextLabelBinding;
import app.callback.CallbackDispatcher;
import defaults.DefaultAction;
import app.ui.dialog2.BaseDialog;
import app.ui.callback.ScreenBinders;
import app.ui.ViewClicks;

import com.frame.arch.view.shapeview.ShapeTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ConfirmDialog extends BaseBottomDialog<ShapeTextLabelBinding> {
    public static final int MAX_LINES = 0;
    /**
     * Null until show assigns it.
     */
    public Function0<Unit> onConfirm;

    public ConfirmDialog(@NotNull FragmentActivity activity) {
        super(activity, new ScreenBinders(5));
        // The button's clicks go to a dispatcher holding this dialog, bound once at construction.
        ViewClicks.bindClick(((ShapeTextLabelBinding) getBinding()).shapeText, new CallbackDispatcher(this, 18));
    }

    // Bits of defaultsMask pick the default text (1), an enabled button (2) and a default callback (4).
    public static void show(ConfirmDialog dialog, int messageResId, boolean disableButton, Function0 onConfirmClick, int defaultsMask) {
        int resId = (defaultsMask & 1) != 0 ? 2131951913 : messageResId;
        boolean disable = (defaultsMask & 2) != 0 ? false : disableButton;
        // Example: mask 5 uses the default text and DefaultAction(2) but keeps disableButton as
        // passed; mask 2 forces the button enabled.
        Function0 callback = (defaultsMask & 4) != 0 ? new DefaultAction(2) : onConfirmClick;
        ((ShapeTextLabelBinding) dialog.getBinding()).shapeText.setText(resId);
        dialog.onConfirm = callback;
        if (disable) {
            ShapeTextView shapeTextView = ((ShapeTextLabelBinding) dialog.getBinding()).shapeText;
            shapeTextView.setClickable(false);
            shapeTextView.setAlpha(0.3f);
            // The coroutine gets the dimmed view and runs in the lifecycle owner's scope, so it is
            // cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialog.getLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PositiveButtonCoroutine(dialog, shapeTextView).run(continuation));
        }
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void bindData() {
        BaseDialog.applyWindowLayout(this, getContext().getResources().getDimensionPixelSize(2131165644), 0, 6);
        // Together these keep the dialog open until code dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Shows the text in titleText and makes it visible.
     */
    public final void setMessage(@NotNull String message) {
        ((ShapeTextLabelBinding) getBinding()).titleText.setText(message);
        ((ShapeTextLabelBinding) getBinding()).titleText.setVisibility(0);
    }

    /**
     * The resource text goes to subtitleText, not titleText.
     */
    public final void setMessageRes(int i) {
        ((ShapeTextLabelBinding) getBinding()).subtitleText.setText(i);
        ((ShapeTextLabelBinding) getBinding()).subtitleText.setVisibility(0);
    }
}
