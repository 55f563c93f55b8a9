/*
 * Zero-argument supplier with three behaviours, chosen by type. Type 0 only returns Unit. Type 1
 * returns a value read from the config manager's nested record, or null when either the config or
 * the record is missing. Any other type returns the shared MediaLibrary and creates it on first
 * use.
 */
package app.callbacks;

import com.exp.cj.internal.config.ConfigManager;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.DesktopWidgetActivity;

import app.library.MediaLibrary;
import app.ads5.g7_2;
import app.ads5.x6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderAction implements Function0 {
    public final int type;

    public ProviderAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int defaultIndex = DesktopWidgetActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
            case 1:
                x6_2 config = ConfigManager.c;
                // Both null checks must pass; if either field is unset, the caller receives null
                // rather than an exception.
                if (config != null) {
                    g7_2 record = config.b;
                    if (record != null) {
                        return record.d();
                    }
                }
                return null;
            default:
                int defaultValue = ScannerLoadingActivity.DEFAULT_VALUE;
                boolean sFirstRun = MyApp.sFirstRun;
                MyApp mInstance = MyApp.Companion.getInstance();
                MediaLibrary mediaLibrary = MediaLibrary.instance;
                // The first call creates the library with the application instance and stores it
                // in the static field; later calls return that same object.
                if (mediaLibrary == null) {
                    mediaLibrary = new MediaLibrary(mInstance);
                    MediaLibrary.instance = mediaLibrary;
                }
                return mediaLibrary;
        }
    }
}
