package app.controller.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dormerex.musicplayer.mp3.audio.player.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Bottom sheet whose content is a view binding: bindingFactory inflates it when the dialog is
 * built and it becomes the content. onCreate runs setupViews, bindData and initData, in that
 * order; each does nothing unless a subclass overrides it. The sheet is not shown for a finishing
 * or destroyed activity; onShowCallback runs after it shows, onDismissCallback before it closes.
 */
public abstract class BaseBindingDialog<VB extends ViewBinding> extends BottomSheetDialog {

    public final FragmentActivity activity;

    private final VB binding;

    public Function0 onShowCallback;

    public Function0 onDismissCallback;

    public BaseBindingDialog(FragmentActivity activity, Function1 bindingFactory) {
        this(activity, bindingFactory, R.style.BottomSheetDialogStyle);
    }

    @SuppressWarnings("unchecked")
    public BaseBindingDialog(FragmentActivity activity, Function1 bindingFactory, int style) {
        super(activity, style);
        this.activity = activity;
        this.binding = (VB) bindingFactory.invoke(activity.getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public final VB getBinding() {
        return binding;
    }

    public void setupViews() {
    }

    public void bindData() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        bindData();
        initData();
    }

    @Override
    public void show() {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.show();
        if (onShowCallback != null) {
            onShowCallback.invoke();
        }
    }

    @Override
    public void dismiss() {
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        super.dismiss();
    }
}
