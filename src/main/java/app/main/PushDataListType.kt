package app.main

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import typetoken.TypeTokenHelper

/**
 * Type holder whose type argument is PushData itself.
 */
class PushDataListType : TypeTokenHelper<PushData>()
