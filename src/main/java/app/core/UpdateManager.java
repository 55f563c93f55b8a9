package app.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * startUpdateFlow takes the info from requestUpdateInfo together with a launcher and options.
 */
public interface UpdateManager {
    @NonNull
    Task<Void> completeUpdate();

    boolean startUpdateFlow(@NonNull ActionIntents actionIntents, @NonNull f.e_2 launcher, @NonNull cb.v_2 options);

    @NonNull
    Task<ActionIntents> requestUpdateInfo();

    void onStateUpdated(@NonNull vh.h_2 listener);

    void onStateRemoved(@NonNull vh.h_2 listener);
}
