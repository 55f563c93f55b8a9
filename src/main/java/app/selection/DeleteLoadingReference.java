/*
 * A bound function reference to the fragment's showDeleteLoading. true fills the host activity's
 * StatusViewModel with an icon and message and makes it visible; false clears the message and
 * hides it. Nothing happens when the fragment's activity is not a BaseControllerActivity, which
 * includes a detached fragment whose getActivity returns null.
 */
package app.selection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.controller.base.BaseControllerActivity;
import app.ui.base.BaseViewBindingActivity;
import app.ui.base.StatusViewModel;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteLoadingReference extends FunctionReferenceImpl implements Function1 {
    private final void invoke(boolean z) {
        // receiver is the object bound in the constructor; anything other than a
        // SelectableListFragment fails this cast.
        Fragment fragment = (SelectableListFragment) this.receiver;
        FragmentActivity activity = fragment.getActivity();
        BaseViewBindingActivity baseViewBindingActivity;
        // instanceof is false for null, so a fragment that is no longer attached skips the update.
        if (activity instanceof BaseControllerActivity) {
            baseViewBindingActivity = (BaseControllerActivity) activity;
        } else {
            baseViewBindingActivity = null;
        }
        if (baseViewBindingActivity != null) {
            if (z) {
                StatusViewModel statusViewModel = baseViewBindingActivity.getViewModel();
                Integer icon = 2131886082;
                String string = fragment.getString(2131952480);
                // Icon and message are set before visible turns true, so an observer of visible
                // already sees the new content.
                statusViewModel.iconResId.setValue(icon);
                statusViewModel.message.setValue(string);
                statusViewModel.visible.setValue(Boolean.TRUE);
            } else {
                StatusViewModel statusViewModel = baseViewBindingActivity.getViewModel();
                // Only the message is cleared on hide; the icon keeps its last value until the
                // next show sets it again.
                statusViewModel.message.setValue(null);
                statusViewModel.visible.setValue(Boolean.FALSE);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * Forwards arity, bound receiver, owner class, method name and JVM signature to
     * FunctionReferenceImpl, which uses them for the reference's identity.
     */
    public DeleteLoadingReference(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
