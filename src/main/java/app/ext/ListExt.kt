package app.ext

import androidx.media3.common.Player
import app.playlist4.PlayerUtils
import app.playlist4.PlaylistUtils
import folder.ListItem

/**
 * Small helpers of the list and player screens' callbacks (app.callback.UiActionHandler).
 */

/** Whether the player is really playing (PlayerUtils.isActuallyPlaying: idle and ended never count). */
fun isPlaying(player: Player): Boolean = PlayerUtils.isActuallyPlaying(player)

/**
 * The list with the ad row put in at [position] (PlaylistUtils.insertItemAt): unchanged when the
 * list is shorter than that or the ad's placement is switched off.
 */
@Suppress("UNCHECKED_CAST")
fun insertAds(list: List<*>, ad: ListItem, position: Int): List<ListItem> =
    PlaylistUtils.insertItemAt(list as List<ListItem>, ad, position)
