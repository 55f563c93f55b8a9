/*
 * Creates one shared cb.w_2 the first time it is needed and stores it in MetadataUtils.instance.
 * Each call then asks that component's u factory for an UpdateManager.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

public final class UpdateManagerFactory {
    @NonNull
    public static UpdateManager create(@NonNull MyApp app) {
        Context context = app;
        cb.w_2 component;
        // Locking MetadataUtils.class means concurrent first calls build the component only once,
        // and every call then reads the same instance.
        synchronized (MetadataUtils.class) {
            // Build the shared component once, preferring the application context.
            if (MetadataUtils.instance == null) {
                Context clientContext = app.getApplicationContext();
                MetadataUtils.instance = new cb.w_2(new AppsFlyerListener(clientContext != null ? clientContext : context));
            }
            component = MetadataUtils.instance;
        }
        return (UpdateManager) ((db.c_2) component.u).zza();
    }
}
