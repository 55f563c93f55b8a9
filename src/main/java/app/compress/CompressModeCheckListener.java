/*
 * Check-change listener for the compress settings screen that turns the enable switch on whenever
 * its own button becomes checked.
 */
package app.compress;

import android.widget.CompoundButton;

import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity;

import ui.binding.CompressSetBinding;

public final class CompressModeCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final CompressSetActivity activity;

  public CompressModeCheckListener(CompressSetActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    int defaultId = CompressSetActivity.DEFAULT_ID;
    // Unchecking does nothing here, so the enable switch keeps whatever state it had.
    if (isChecked) {
      // The binding is read from the activity on every callback, so the activity must already have
      // created it.
      CompressSetBinding binding = ((CompressSetBinding) (this.activity.getViewBinding()));
      binding.enableCheck.setChecked(true);
    }
  }
}
