/*
 * Handles the lyrics auto-scroll switch. A change the user makes by hand is saved under the
 * "autoScrollLyrics" preference and pushed to the lyric view, and a toast confirms whether
 * auto-scroll is now on or off. Changes made from code are ignored.
 */
package app.lyrics2;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import prefs.PreferenceStore;
import app.ui.UiUtils;
import ui.binding.PlayerBinding;
import app.util.SongCache;

public final class AutoScrollSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerBinding binding;
    public final LyricsDialog fragment;

    public AutoScrollSwitchListener(PlayerBinding playerBinding, LyricsDialog lyricsDialog) {
        this.binding = playerBinding;
        this.fragment = lyricsDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // isPressed is false when the switch is toggled in code, for example when restoring the
        // saved state. That path never rewrites the preference and never shows a toast.
        if (compoundButton.isPressed()) {
            SongCache.INSTANCE.getClass();
            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
            PreferenceStore.putBoolean("autoScrollLyrics", z);
            // The lyric view is updated right after the preference, so the screen and the stored
            // value stay in step.
            this.binding.lyricView.setAutoScroll(z);
            LyricsDialog lyricsDialog = this.fragment;
            if (z) {
                FragmentActivity activity = lyricsDialog.getActivity();
                // getActivity is null once the dialog has been detached. The toast is then
                // skipped, but the preference and the view are still updated.
                if (activity != null) {
                    UiUtils.showToast(activity, lyricsDialog.getString(2131952168));
                }
            } else {
                FragmentActivity activity2 = lyricsDialog.getActivity();
                if (activity2 != null) {
                    UiUtils.showToast(activity2, lyricsDialog.getString(2131952163));
                }
            }
        }
    }
}
