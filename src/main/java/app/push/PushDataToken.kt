package app.push

import app.type.TypeTokenHelper
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

/**
 * Carries the generic PushData type for JsonParser.fromJson when stored pushes are read back.
 */
class PushDataToken : TypeTokenHelper<PushData>()
