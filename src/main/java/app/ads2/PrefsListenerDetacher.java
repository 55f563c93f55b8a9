/*
 * Unregisters a SharedPreferences change listener when the observed lifecycle owner is destroyed,
 * so the listener does not outlive that owner.
 */
package app.ads2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import android.content.SharedPreferences;


public final class PrefsListenerDetacher implements DefaultLifecycleObserver {
    public final SharedPreferences prefs;
    public final TcStringListener listener;

    public PrefsListenerDetacher(SharedPreferences sharedPreferences, TcStringListener listener) {
        this.prefs = sharedPreferences;
        this.listener = listener;
    }

    public final void d() {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // This only has an effect if prefs is the same instance the listener was registered on.
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
