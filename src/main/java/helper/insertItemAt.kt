package helper

import app.playlist4.PlaylistUtils
import folder.ListItem

/** This list with item inserted at index, as [PlaylistUtils.insertItemAt] builds it. */
fun <T : ListItem> List<T>.insertItemAt(item: T, index: Int): List<T> =
    PlaylistUtils.insertItemAt(this, item, index)
