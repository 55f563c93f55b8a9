/*
 * A Gson type token that captures List<Website> so that deserialized lists keep their element
 * type.
 */
package app.util

import com.dormerex.musicplayer.mp3.audio.player.function.web.models.Website

class WebsiteListTypeToken : com.google.gson.reflect.TypeToken<List<Website>>() {}
