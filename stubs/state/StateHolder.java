package state;

import android.os.Bundle;

/**
 * Stand-in for an androidx saved-state internal (its real name is lost in the copy) whose delegate
 * writes the saved state (app.bridge.SwitchingCallback.saveState).
 */
public class StateHolder {
    public final Delegate delegate = new Delegate();

    /** Writes the holder's state into the bundle; the stand-in keeps none. */
    public static class Delegate {
        public void saveState(Bundle outState) {
        }
    }
}
