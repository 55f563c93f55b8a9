/*
 * Lets a listener be offered persisted installation state or a failure; each call returns true
 * when the listener settled its task from it.
 */
package ads;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StateListener {
    boolean onException(Exception exception);

    boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry);
}
