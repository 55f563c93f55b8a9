package app.push

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.google.gson.reflect.TypeToken

/**
 * PushData类型的TypeToken，用于Gson序列化和反序列化PushData
 */
class PushDataTypeToken : TypeToken<PushData>()
