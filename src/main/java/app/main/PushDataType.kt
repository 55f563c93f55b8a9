/*
 * Gson type token that captures PushData, so fromJson can be given its full type.
 */
package app.main

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.google.gson.reflect.TypeToken

class PushDataType : TypeToken<PushData>()
