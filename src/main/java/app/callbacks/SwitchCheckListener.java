/*
 * Checked-change listener for two switches, chosen by type; each acts only when the user pressed
 * the switch, so changes made from code are ignored. Type 0, on the settings screen, stores the
 * inverse of the checked state and sends the playback service an update-audio intent. Any other
 * type, on the player screen, sends a playback command through the controller and then asks the
 * banner delegate for a new ad.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.CompoundButton;

import ads.delegate.BannerOrNativeDelegate;
import app.callbacks2.PlaybackQueryFunction;
import app.controller.base.ViewBindingActivity;
import prefs.PreferenceStore;
import app.util.SongCache;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final ViewBindingActivity activity;

    public SwitchCheckListener(ViewBindingActivity viewBindingActivity, int type) {
        this.type = type;
        this.activity = viewBindingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ViewBindingActivity viewBindingActivity = this.activity;
        switch (this.type) {
            case 0:
                // isPressed screens out setChecked calls made while the screen binds its state.
                if (compoundButton.isPressed()) {
                    SongCache.INSTANCE.getClass();
                    PreferenceStore.INSTANCE.getClass();
                    // The preference holds the opposite of the switch: turning it on stores false
                    // and turning it off stores true.
                    PreferenceStore.putBoolean("BK1M7Ze9TLqFBQdc", !z);
                    SettingMainActivity settingMainActivity = (SettingMainActivity) viewBindingActivity;
                    // The intent carries only the update action and no extras, and it goes to the
                    // playback service after the preference has been written.
                    Intent intent = new Intent(settingMainActivity, PlaybackService.class);
                    intent.setAction("com.dormerex.musicplayer.mp3.audio.player.update.audio");
                    settingMainActivity.startService(intent);
                    return;
                }
                return;
            default:
                if (compoundButton.isPressed()) {
                    // The activity must be a SongPlayerActivity; this branch casts without
                    // checking.
                    SongPlayerActivity songPlayerActivity = (SongPlayerActivity) viewBindingActivity;
                    // The box mirrors the playing state (SongPlayerToggleHandler ticks it while
                    // playing), so a tap toggles playback the way the widget's play button does.
                    songPlayerActivity.runOnController(new PlaybackQueryFunction(0));
                    BannerOrNativeDelegate bannerOrNativeDelegate = songPlayerActivity.bannerDelegate;
                    // The ad request is made only when the player has a banner delegate, and
                    // always after the playback command.
                    if (bannerOrNativeDelegate != null) {
                        bannerOrNativeDelegate.requestAd(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
