/*
 * Settles a pending token task from a persisted installation entry. A registered entry whose token
 * is not close to expiry becomes a TokenResult holding the token, its lifetime in seconds and its
 * creation time. Any exception reported to this listener fails the task. Entries that don't
 * qualify leave it pending so a later state can settle it.
 */
package ads;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.installations.local.PersistedInstallation;

public final class RegisteredTokenListener implements StateListener {
    public final TokenValidator validator;
    public final TaskCompletionSource<InstallationTokenResult> completionSource;

    public RegisteredTokenListener(TokenValidator clock, TaskCompletionSource<InstallationTokenResult> taskCompletionSource) {
        this.validator = clock;
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean onException(Exception exception) {
        // Takes every exception: the task fails with it and true is returned.
        this.completionSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        // Entries that are not registered, or whose token falls within the validator's expiry
        // buffer, return false and leave the task pending.
        if (persistedInstallationEntry.getRegistrationStatus() != PersistedInstallation.RegistrationStatus.REGISTERED || this.validator.isAlmostExpired(persistedInstallationEntry)) {
            return false;
        }
        String token = persistedInstallationEntry.getAuthToken();
        if (token == null) {
            // A registered, unexpired entry with a null token throws here instead of completing
            // the task.
            throw new NullPointerException("Null token");
        }
        TokenResult tokenResult = new TokenResult(token, persistedInstallationEntry.getExpiresInSecs(), persistedInstallationEntry.getTokenCreationEpochInSecs());
        // setResult throws IllegalStateException if the task was already completed, unlike
        // trySetResult.
        this.completionSource.setResult(tokenResult);
        return true;
    }
}
