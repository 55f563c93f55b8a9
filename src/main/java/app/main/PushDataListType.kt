/*
 * Gson type token for a single PushData object, not a list; pass its type to fromJson to get a
 * PushData back.
 */
package app.main

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.google.gson.reflect.TypeToken

class PushDataListType : TypeToken<PushData>()
