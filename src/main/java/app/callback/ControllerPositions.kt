package app.callback

import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * The start position MultiActionHandler passes when it seeks to a queued item outside shuffle mode:
 * the item's default position (C.TIME_UNSET), as the shuffle branch's seek to the item uses.
 */
fun Player.w(): Long = C.TIME_UNSET
