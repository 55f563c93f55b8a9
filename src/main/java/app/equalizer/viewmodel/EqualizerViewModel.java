package app.equalizer.viewmodel;

import android.app.NotificationManager;

import androidx.lifecycle.j0;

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
    public final j0<EqualizerMode> presets;

    public EqualizerViewModel() {
        super();
        this.presets = new j0<>();
    }

    @Override // app.ui.base.StatusViewModel
    public final void loadCurrentPreset() {
        SongCache.INSTANCE.getClass();
        this.presets.i(SongCache.getCurrentEqualizer());
    }

    /**
     * Posts to observers first, so the UI reflects the choice even if persisting fails. The preset
     * is stored as JSON under "current_equalizer", then the equalizer notification is refreshed.
     */
    public final void selectPreset(@NotNull EqualizerMode preset) {
        this.presets.i(preset);
        SongCache.INSTANCE.getClass();
        String tojson = JsonParser.getGson().toJson(preset);
        PreferenceStore.putString("current_equalizer", tojson);
        NotificationManager notificationManager = EqualizerNotifier.notificationManager;
        boolean z = MyApp.sFirstRun;
        EqualizerNotifier.showEqualizerIfEnabled(MyApp.Companion.getInstance());
    }
}
