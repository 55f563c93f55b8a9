/*
 * Stores a settings switch's new checked state as a boolean preference, but only when the change
 * comes from the user pressing the switch.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;

import prefs.PreferenceStore;
import app.util.SongCache;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed is false when setChecked is called from code, so restoring the switch on
        // screen setup does not write the preference.
        if (buttonView.isPressed()) {
            SongCache.INSTANCE.getClass();
            PreferenceStore.INSTANCE.getClass();
            // The stored value equals isChecked directly, unlike the inverted switch in
            // SwitchCheckListener.
            PreferenceStore.putBoolean("pfiPle0E87B4x5vY", isChecked);
        }
    }
}
