/*
 * Packs four unrelated no-argument actions into one Function0 chosen by selector: a constant true,
 * a reflective method lookup, a one-time folder setup and an ad payload lookup. Each call runs the
 * chosen case afresh. Only the folder case changes state, through FolderExclusions and a stored
 * preference flag.
 */
package app.common;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.exp.cj.internal.config.ConfigManager;
import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import app.ads5.AdPayload;
import app.ads5.AdUnitParser;
import app.ads5.ConfigHolder;
import app.media2.MediaFolders;
import prefs.PreferenceStore;
import app.util.FolderExclusions;

import java.lang.reflect.AccessibleObject;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchFunction0 implements Function0 {
    /**
     * Values 0, 1 and 2 pick their own cases; every other value, negative ones included, runs the
     * ad payload lookup.
     */
    public final int selector;

    public SwitchFunction0(final int selector$) {
        this.selector = selector$;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return true;
            }
            case 1: {
                // Reflectively looks up SQLiteDatabase.getThreadSession(); null when unavailable.
                try {
                    // Passing (Class[]) null asks for the overload with no parameters. Any
                    // Throwable from the lookup or from setAccessible, such as
                    // NoSuchMethodException, leads to null.
                    final AccessibleObject method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class[]) null);
                    method.setAccessible(true);
                    return method;
                } catch (Throwable ignored) {
                    return null;
                }
            }
            case 2: {
                // Adds the default folders once, guarded by a stored flag.
                final boolean firstRun = MyApp.sFirstRun;
                final List<String> paths = MediaFolders.mediaFolders;
                // The flag is written only after every folder has been added, so if an addition
                // throws, the flag stays false and the next call repeats the whole set.
                if (!PreferenceStore.getBoolean("i2JXrmkswB", false)) {
                    for (final String path : MediaFolders.mediaFolders) {
                        FolderExclusions.addExcludedFolder(path);
                    }
                    // After the media folders, the public alarms, notifications and ringtones
                    // directories are added too.
                    FolderExclusions.addExcludedFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS).getPath());
                    FolderExclusions.addExcludedFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS).getPath());
                    FolderExclusions.addExcludedFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES).getPath());
                    PreferenceStore.putBoolean("i2JXrmkswB", true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Returns the ad payload configured under key "2", if any.
                final ConfigHolder adConfig = ConfigManager.adConfig;
                if (adConfig == null) {
                    return null;
                }
                final AdUnitParser unitParser = adConfig.unitParser;
                if (unitParser == null) {
                    return null;
                }
                // A key present with a null value also yields null, and a value of another type
                // throws ClassCastException at the cast.
                Object resolved = null;
                if (unitParser.adUnits.containsKey("2")) {
                    resolved = (AdPayload) unitParser.adUnits.get("2");
                }
                return resolved;
            }
        }
    }
}
