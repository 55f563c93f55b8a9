/*
 * Exposes the current equalizer preset as LiveData and saves a newly chosen one. loadCurrentPreset
 * copies the stored mode from SongCache into presets. selectPreset sets presets, writes the mode
 * as JSON under "current_equalizer" in PreferenceStore, and then asks EqualizerNotifier to show
 * its equalizer notification if that is enabled.
 */
package app.equalizer.viewmodel;

import androidx.lifecycle.MutableLiveData;
import android.app.NotificationManager;

import androidx.lifecycle.MutableLiveData;

import equalizer.EqualizerMode;
import app.notification.EqualizerNotifier;
import app.ui.base.StatusViewModel;
import app.util.SongCache;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import app.json.JsonParser;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class EqualizerViewModel extends StatusViewModel {
    @NotNull
    public final MutableLiveData<EqualizerMode> presets;

    public EqualizerViewModel() {
        super();
        this.presets = new MutableLiveData<>();
    }

    public final void loadCurrentPreset() {
        SongCache.INSTANCE.getClass();
        this.presets.setValue((EqualizerMode) SongCache.getCurrentEqualizer());
    }

    public final void selectPreset(@NotNull EqualizerMode preset) {
        // setValue must run on the main thread. Observers get the new preset before it is saved.
        this.presets.setValue(preset);
        SongCache.INSTANCE.getClass();
        String tojson = JsonParser.getGson().toJson(preset);
        PreferenceStore.putString("current_equalizer", tojson);
        NotificationManager notificationManager = EqualizerNotifier.notificationManager;
        boolean z = MyApp.sFirstRun;
        EqualizerNotifier.showEqualizerIfEnabled(MyApp.Companion.getInstance());
    }
}
