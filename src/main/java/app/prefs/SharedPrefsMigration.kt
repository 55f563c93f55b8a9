/*
 * Moves values from one SharedPreferences file into a DataStore migration and then removes what
 * was moved. hasDataToMigrate checks the shouldMigrate gate and whether the chosen keys are
 * present. migrate passes a reader over those keys to migrator. cleanup deletes the keys and
 * removes the file once it is empty.
 */
package app.prefs

import android.content.Context
import datastore.core.DataMigration
import datastore.migration.MigrationFunction
import java.io.IOException

class SharedPrefsMigration<T>(
  val context: Context,
  val prefsName: String,
  keys: Set<String>,
  val shouldMigrate: suspend (currentData: T) -> Boolean,
  val migrator: MigrationFunction,
) : DataMigration<T> {

  /**
   * The preferences are opened lazily, so the file is read only when a migration step first needs
   * it.
   */
  val prefs = lazy {
    context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
  }

  // The shared sentinel set means "all keys" and is kept as null.
  val keysToMigrate: MutableSet<String>? =
    if (keys === MigrationKeys.MIGRATE_ALL_KEYS) null else keys.toMutableSet()

  override suspend fun hasDataToMigrate(currentData: T): Boolean {
    if (!shouldMigrate(currentData)) {
      return false
    }

    val keysToMigrate = keysToMigrate
    val sharedPrefs = prefs.value

    return if (keysToMigrate == null) {
      sharedPrefs.all.isNotEmpty()
    } else {
      // Migration is needed when at least one listed key exists, and an empty key set always
      // yields false.
      keysToMigrate.any { sharedPrefs.contains(it) }
    }
  }

  override suspend fun migrate(currentData: T): Any? {
    val prefsReader = PrefsReader(prefs.value, keysToMigrate)
    return migrator(prefsReader, currentData)
  }

  @Throws(IOException::class)
  override suspend fun cleanup() {
    val sharedPreferences = prefs.value
    val keysToMigrate = keysToMigrate

    val editor = sharedPreferences.edit()
    if (keysToMigrate == null) {
      editor.clear()
    } else {
      keysToMigrate.forEach { editor.remove(it) }
    }

    // commit writes synchronously, and a false result stops cleanup with IOException before any
    // file deletion.
    if (!editor.commit()) {
      throw IOException("Unable to delete migrated keys from SharedPreferences.")
    }

    // We don't delete the SharedPreferences file if there are keys left over.
    // We also don't delete the file if the name isn't available.
    if (sharedPreferences.all.isEmpty() && context != null && prefsName != null) {
      PrefsDeleter.delete(context, prefsName)
    }

    // Clearing the set means later calls see an empty, non-null set, which touches no keys rather
    // than meaning all keys.
    keysToMigrate?.clear()
  }

  object PrefsDeleter {
    @JvmStatic
    fun delete(context: Context, prefsName: String): Boolean = context.deleteSharedPreferences(prefsName)
  }
}
