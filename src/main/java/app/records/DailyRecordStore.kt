package app.records

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day-keyed records kept in a Preferences data store: each record key holds the set of days
 * (formatDay) it was seen on, and COUNT_KEY how many records were seen today. The pruning edit
 * is ActionDispatcher2 kind 18, which keeps only the sets that contain today.
 */
class DailyRecordStore {

    /** The day a time falls on, as stored in the day sets (local time, yyyy-MM-dd). */
    fun formatDay(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))

    companion object {
        /** How many record sets contain today; removed when none does. */
        @JvmField
        val COUNT_KEY: Preferences.Key<Long> = longPreferencesKey("daily_record_count")
    }
}
