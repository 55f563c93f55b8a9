/*
 * Keeps the compress settings checkboxes consistent when its button toggles. Checking it clears
 * the exclusive mode, turns the enable switch on and makes sure at least one of the three options
 * is selected. Unchecking clears all three options and the enable switch.
 */
package app.compress;

import android.widget.CompoundButton;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;

import ui.binding.CompressSetBinding;

public final class CompressTypeCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final CompressSetActivity activity;

  public CompressTypeCheckListener(CompressSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    int defaultId = CompressSetActivity.DEFAULT_ID;
    // A setChecked call that changes a button's state notifies that button's own listener, so
    // other listeners can run inside this callback.
    if (isChecked) {
      ((CompressSetBinding) (this.activity.getViewBinding())).exclusiveModeCheck.setChecked(false);
      ((CompressSetBinding) (this.activity.getViewBinding())).enableCheck.setChecked(true);
      // Default is picked only when top, middle and default are all unchecked; with top already
      // checked, nothing changes.
      if (!((CompressSetBinding) (this.activity.getViewBinding())).topOptionCheck.isChecked()
          && !((CompressSetBinding) (this.activity.getViewBinding())).middleOptionCheck.isChecked()
          && !((CompressSetBinding) (this.activity.getViewBinding())).defaultOptionCheck.isChecked()) {
        ((CompressSetBinding) (this.activity.getViewBinding())).defaultOptionCheck.setChecked(true);
      }
    } else {
      ((CompressSetBinding) (this.activity.getViewBinding())).topOptionCheck.setChecked(false);
      ((CompressSetBinding) (this.activity.getViewBinding())).middleOptionCheck.setChecked(false);
      ((CompressSetBinding) (this.activity.getViewBinding())).defaultOptionCheck.setChecked(false);
      ((CompressSetBinding) (this.activity.getViewBinding())).enableCheck.setChecked(false);
    }
  }
}
