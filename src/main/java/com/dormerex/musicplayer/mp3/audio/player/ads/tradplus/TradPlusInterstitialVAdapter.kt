/*
 * Subclasses the SDK's InterstitialVAdapter unchanged; @Keep protects it from code shrinking.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.tradplus

import androidx.annotation.Keep

import com.mitavio.sdk.api.tradplusCustom.InterstitialVAdapter

@Keep
class TradPlusInterstitialVAdapter : InterstitialVAdapter()
