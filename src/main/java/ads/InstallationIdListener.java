package ads;

import com.google.android.gms.tasks.TaskCompletionSource;

import installations.local.InstallationEntry;
import installations.local.InstallationStore;

/**
 * Completes with the installation ID once registration has settled one way or another.
 */
public final class InstallationIdListener implements StateListener {
    public final TaskCompletionSource<String> completionSource;

    public InstallationIdListener(TaskCompletionSource<String> taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    /**
     * Exceptions are ignored; the task stays open and the listener keeps waiting.
     */
    @Override
    public final boolean onException(Exception exception) {
        return false;
    }

    @Override
    public final boolean onStateReceived(InstallationEntry entry) {
        // UNREGISTERED, REGISTERED and REGISTER_ERROR all complete the task; any other status
        // returns false.
        if (entry.getRegistrationStatus() != InstallationStore.RegistrationState.UNREGISTERED && entry.getRegistrationStatus() != InstallationStore.RegistrationState.REGISTERED) {
            if (entry.getRegistrationStatus() != InstallationStore.RegistrationState.REGISTER_ERROR) {
                return false;
            }
        }
        // trySetResult lets the first qualifying state win without throwing on later ones.
        this.completionSource.trySetResult(entry.fid);
        return true;
    }
}
