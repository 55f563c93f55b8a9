package app.ui.base;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import org.jetbrains.annotations.NotNull;

public class StatusViewModel extends ViewModel implements DefaultLifecycleObserver {
	@NotNull
	public final MutableLiveData<Integer> iconResId = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<Boolean> visible = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<String> message = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<Integer> messageResId = new MutableLiveData<>();
	/** The playback state last reported by a screen (a player state code). */
	@NotNull
	public final MutableLiveData<Integer> musicState = new MutableLiveData<>();

	/**
	 * Sets a fixed message resource id along with the given text, then the visibility flag.
	 */
	public final void showMessage(String message, boolean visible) {
		messageResId.postValue(2131886090);
		this.message.postValue(message);
		this.visible.postValue(visible);
	}

	/**
	 * A plain message (such as an error) with no loading state: the visibility flag goes false.
	 */
	public final void showMessage(String message) {
		showMessage(message, false);
	}
}
