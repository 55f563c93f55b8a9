package bundle;

import android.os.Bundle;

/**
 * Stand-in for an androidx saved-state internal (its real name is lost in the copy): a provider
 * that writes its state into the given Bundle. app.bridge.SwitchingCallback implements it.
 */
public interface BundleCallback {
    void saveState(Bundle outState);
}
