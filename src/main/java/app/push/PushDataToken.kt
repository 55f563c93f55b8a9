/*
 * Gson type token that lets PushFsi deserialize stored JSON into PushData.
 */
package app.push

import com.google.gson.reflect.TypeToken
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

class PushDataToken : TypeToken<PushData>()
