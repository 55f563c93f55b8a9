package app.ads2;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

/**
 * Startup steps around Firebase Remote Config, chosen by kind. Kind 2 ("FirebaseConfig.inject",
 * run when the main thread first goes idle) sets the fetch settings RemoteConfigInitializer uses
 * (60 s timeout, at most one fetch an hour) and fetches and activates the config; once the fetch
 * ends (at once without a configured FirebaseApp) runAfter loads the white list and the bundled ad
 * configs (RunAfterContinuation) on the app's scope.
 */
public final class FirebaseConfigInit implements Function0<Unit> {
    public final int kind;

    public FirebaseConfigInit(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                        .setFetchTimeoutInSeconds(60L)
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build();
                remoteConfig.setConfigSettingsAsync(settings);
                remoteConfig.fetchAndActivate().addOnCompleteListener(task -> runAfter());
            } catch (IllegalStateException e) {
                Log.w("FirebaseConfig", "remote config not available: " + e.getMessage());
                runAfter();
            }
        }
        return Unit.INSTANCE;
    }

    private static void runAfter() {
        BuildersKt.launch(MyApp.getInstance().getAppScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunAfterContinuation(2, null));
    }
}
