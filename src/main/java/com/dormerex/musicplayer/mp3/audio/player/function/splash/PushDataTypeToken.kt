/*
 * Gives Gson a reified TypeToken so push JSON deserializes into PushData.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.splash

import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData

import com.google.gson.reflect.TypeToken

class PushDataTypeToken : TypeToken<PushData>()
