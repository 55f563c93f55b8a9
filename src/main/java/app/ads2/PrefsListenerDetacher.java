package app.ads2;

import android.content.SharedPreferences;

import androidx.lifecycle.b0_2;

public final class PrefsListenerDetacher implements androidx.lifecycle.e_2 {
    public final SharedPreferences prefs;
    public final TcStringListener listener;

    public PrefsListenerDetacher(SharedPreferences sharedPreferences, TcStringListener listener) {
        this.prefs = sharedPreferences;
        this.listener = listener;
    }

    @Override
    public final void d() {
    }

    /**
     * Unregisters on owner destroy so the preferences stop calling the listener once the owner is
     * gone.
     */
    @Override
    public final void onDestroy(b0_2 owner) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
