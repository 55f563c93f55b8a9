/*
 * Finishes a pending task with the installation ID once a persisted entry reaches an accepted
 * registration status. Exceptions are left alone and the task stays pending.
 */
package ads;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation;

public final class InstallationIdListener implements StateListener {
    public final TaskCompletionSource<String> completionSource;

    public InstallationIdListener(TaskCompletionSource<String> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean onException(Exception exception) {
        // Leaves the task untouched and reports false for every exception.
        return false;
    }

    @Override
    public final boolean onStateReceived(PersistedInstallationEntry entry) {
        // Accepts UNREGISTERED, REGISTERED and REGISTER_ERROR. Any other status returns false
        // without completing the task.
        if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.UNREGISTERED && entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTERED) {
            if (entry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                return false;
            }
        }
        // trySetResult does nothing to a task that is already complete, so a repeated delivery
        // does not throw.
        this.completionSource.trySetResult(entry.getFirebaseInstallationId());
        return true;
    }
}
