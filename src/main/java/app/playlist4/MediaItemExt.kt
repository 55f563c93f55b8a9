@file:JvmName("MediaItemExt")

package app.playlist4

import androidx.media3.common.MediaItem
import app.media3.TrackModel

/**
 * The track a media item was built from (MediaItemFactory.fromTrack keeps it in the metadata
 * extras); null when the item carries no extras.
 */
fun MediaItem.toTrack(): TrackModel? = MediaItemFactory.toTrack(this)
