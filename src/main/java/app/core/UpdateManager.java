/*
 * Declares update operations returned as Play Tasks. It covers requesting update info as
 * ActionIntents, starting a flow from those intents with a launcher and options, completing an
 * update, and adding or removing install-state listeners.
 */
package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface UpdateManager {
    @NonNull
    Task<Void> completeUpdate();

    boolean startUpdateFlow(@NonNull ActionIntents actionIntents, @NonNull androidx.activity.result.ActivityResultLauncher launcher, @NonNull cb.v_2 options);

    @NonNull
    Task<ActionIntents> requestUpdateInfo();

    void onStateUpdated(@NonNull com.google.android.play.core.install.InstallStateUpdatedListener listener);

    void onStateRemoved(@NonNull com.google.android.play.core.install.InstallStateUpdatedListener listener);
}
