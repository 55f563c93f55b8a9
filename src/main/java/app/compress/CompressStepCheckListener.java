/*
 * Listener that checks the compress screen's enable switch whenever its own button is checked and
 * ignores unchecking.
 */
package app.compress;

import android.widget.CompoundButton;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;

import ui.binding.CompressSetBinding;

public final class CompressStepCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final CompressSetActivity activity;

  public CompressStepCheckListener(CompressSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    int defaultId = CompressSetActivity.DEFAULT_ID;
    // Turning this button off leaves enableCheck untouched, so the switch can stay on afterwards.
    if (isChecked) {
      ((CompressSetBinding) (this.activity.getViewBinding())).enableCheck.setChecked(true);
    }
  }
}
