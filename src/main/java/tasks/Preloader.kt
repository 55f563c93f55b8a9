package tasks

import app.json.JsonParser
import prefs.PreferenceStore

/**
 * Work MainActivity starts on an IO thread when the home screen is set up, so the first reads on
 * the main thread do not pay for it: the key-value store is opened and the shared Gson built.
 */
object Preloader {
    fun preload() {
        try {
            PreferenceStore.getMmkv()
            JsonParser.getGson()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
