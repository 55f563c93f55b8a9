/*
 * Calls the callback only when the IAB TCF consent string key changes and ignores every other
 * preference key.
 */
package app.ads2

import android.content.SharedPreferences

class TcStringListener(private val callback: () -> Unit) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(pref: SharedPreferences?, key: String?) {
        if (key == "IABTCF_TCString") callback.invoke()
    }
}
