/*
 * On a tap, moves focus to the custom time field of the time-off screen, opens the soft keyboard
 * for that field and then resets the screen's time-off states.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;

import databinding.ActivityTimeOffBinding;
import app.ui.KeyboardFragments;

public final class FocusClickListener implements View.OnClickListener {
    public final ActivityTimeOffBinding binding;
    public final TimeOffActivity activity;

    public FocusClickListener(TimeOffActivity timeOffActivity, ActivityTimeOffBinding binding) {
        this.binding = binding;
        this.activity = timeOffActivity;
    }

    @Override
    public final void onClick(View v) {
        AppCompatEditText editCustom = this.binding.editText;
        // Focus is requested before the keyboard is shown, so the keyboard opens for this field.
        editCustom.requestFocus();
        TimeOffActivity timeOffActivity = this.activity;
        KeyboardFragments.showKeyboard(timeOffActivity, editCustom);
        // Reset runs last, after the field already has focus.
        timeOffActivity.resetTimeOffStates();
    }
}
