package app.main

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import typetoken.TypeTokenHelper

/**
 * Type holder used to deserialize a single PushData.
 */
class PushDataType : TypeTokenHelper<PushData>()
