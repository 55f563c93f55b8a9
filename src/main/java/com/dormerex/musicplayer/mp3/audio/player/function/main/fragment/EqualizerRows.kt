package com.dormerex.musicplayer.mp3.audio.player.function.main.fragment

import equalizer.EqualizerMode
import folder.ListItem

/*
 * The equalizer pages hold their presets as ListItem rows with ad rows between them. Only preset rows
 * (EqualizerMode) have an id and a selection; an ad row has no id and is never selected.
 */

internal val ListItem.id: Int?
    get() = (this as? EqualizerMode)?.id

internal var ListItem.isSelect: Boolean
    get() = (this as? EqualizerMode)?.isSelect ?: false
    set(value) {
        (this as? EqualizerMode)?.isSelect = value
    }
