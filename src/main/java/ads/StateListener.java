package ads;

import installations.local.InstallationEntry;

/**
 * Return true when the event is handled and the listener is finished; false keeps it waiting.
 */
public interface StateListener {
    boolean onException(Exception exception);

    boolean onStateReceived(InstallationEntry persistedInstallationEntry);
}
