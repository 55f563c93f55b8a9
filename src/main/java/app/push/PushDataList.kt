/*
 * Gson type token that captures the PushData type for reflective parsing.
 */
package app.push

import com.google.gson.reflect.TypeToken
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

internal class PushDataList : TypeToken<PushData>()
