package app.ui.base;

import androidx.lifecycle.e_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.j0;

import org.jetbrains.annotations.NotNull;

public class StatusViewModel extends i1_2 implements e_2 {
	@NotNull
	public final j0<Integer> iconResId = new j0<>();
	@NotNull
	public final j0<Boolean> visible = new j0<>(null);
	@NotNull
	public final j0<String> message = new j0<>();
	@NotNull
	public final j0<Integer> messageResId = new j0<>();

	/**
	 * Sets a fixed message resource id along with the given text, then the visibility flag.
	 */
	public final void showMessage(String message, boolean visible) {
		messageResId.i(2131886090);
		this.message.i(message);
		this.visible.i(visible);
	}
}
