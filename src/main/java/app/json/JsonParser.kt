package app.json

import com.google.gson.Gson

/**
 * The app's one shared Gson, for turning push data, account info and cached lists into JSON and
 * back. Gson is thread-safe, so every caller uses the same instance.
 */
object JsonParser {

    private val gson: Gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
