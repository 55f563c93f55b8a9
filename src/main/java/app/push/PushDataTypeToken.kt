package app.push

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import app.reflect.TypeTokenHelper

/**
 * PushData类型的TypeToken，用于Gson序列化和反序列化PushData
 */
class PushDataTypeToken : TypeTokenHelper<PushData>()
