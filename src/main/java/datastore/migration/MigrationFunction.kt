package datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun MigrationFunction(prefs: SharedPreferencesView, currentData: Preferences): Preferences {
    // Names of the keys already present in the current data; they are not overwritten
    val keys = currentData.asMap().keys.map { it.name }

    // Only keys listed in keysToMigrate are copied, and a null list means every stored key is.
    // Sets are copied with toSet() so the result does not share the shared-preferences instance.
    // SharedPreferencesView.getAll() applies that key filter and the set copy.
    val tmp = prefs.getAll()
        .filterNot { keys.contains(it.key) }

    // Folding starts from the current data, so entries already there are kept as they are.
    return tmp.entries
        .fold(currentData.toMutablePreferences()) { next, entry ->
            val key = entry.key
            val value = entry.value

            // Values of any other type are skipped. Sets are stored as string sets, so every
            // element is assumed to be a String.
            when (value) {
                is Boolean -> next[booleanPreferencesKey(key)] = value
                is Float -> next[floatPreferencesKey(key)] = value
                is Int -> next[intPreferencesKey(key)] = value
                is Long -> next[longPreferencesKey(key)] = value
                is String -> next[stringPreferencesKey(key)] = value
                is Set<*> -> next[stringSetPreferencesKey(key)] = value as Set<String>
            }

            next
        }
        .toPreferences()
}
