package app.ui.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public class StatusViewModel extends ViewModel implements DefaultLifecycleObserver {
	@NotNull
	public final MutableLiveData<Integer> iconResId = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<Boolean> visible = new MutableLiveData<>(null);
	@NotNull
	public final MutableLiveData<String> message = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<Integer> messageResId = new MutableLiveData<>();

	/**
	 * Sets a fixed message resource id along with the given text, then the visibility flag.
	 */
	public final void showMessage(String message, boolean visible) {
		messageResId.setValue(2131886090);
		this.message.setValue(message);
		this.visible.setValue(visible);
	}
}
