/*
 * Reads and maintains the local track library through DAOs obtained from the context. It builds
 * track lists with the title mode applied, playlist tracks sorted by per-playlist or global
 * settings, and folders filtered by an excluded set. It also restores or deletes tracks in
 * batches, stores the play queue, and maps queue items back to tracks. Restore and delete both end
 * with refreshCounts, a LibraryChangedEvent post and, inside a controller activity, a queue
 * update.
 */
package app.library

import android.content.Context
import android.text.TextUtils
import app.controller.base.BaseControllerActivity
import app.media3.QueueItemModel
import app.media3.TrackModel
import app.media3.TrackSortComparator
import app.playlist4.ConfigConstants
import app.playlist4.PlaylistUtils
import app.playlist4.getAlbumDao
import app.playlist4.getArtistDao
import app.playlist4.getFavoriteDao
import app.playlist4.getHistoryDao
import app.playlist4.getPlaylistDao
import app.playlist4.getSettingsDao
import app.playlist4.getSongsByIds
import app.tracks.applyTitleMode
import folder.Folder
import folder.FolderSortComparator
import folder.LibraryChangedEvent
import org.greenrobot.eventbus.EventBus
import prefs.PreferenceStore
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class MediaLibraryHelper(val context: Context) {
    fun getAllTracks(): ArrayList<TrackModel> {
        val tracks = getHistoryDao(context).getAll()
        // "show_filename" defaults to 2 when unset.
        return applyTitleMode(PreferenceStore.getInt("show_filename", 2), tracks)
    }

    suspend fun getPlaylistTrackCount(playlistId: Long): Int {
        // Counts stored playlist entries without resolving them against the library.
        return getPlaylistDao(context).loadPlaylistTracks(playlistId).size
    }

    suspend fun getPlaylistTracks(playlistId: Long): ArrayList<TrackModel> {
        val encodedTracks = getPlaylistDao(context).loadPlaylistTracks(playlistId)
        // Stored entries are resolved against the full library before the title mode and sorting
        // are applied.
        val decodedTracks = getSongsByIds(encodedTracks, ArrayList(getHistoryDao(context).getAll()))
        val sortOrder = applyTitleMode(PreferenceStore.getInt("show_filename", 2), decodedTracks)
        val settingsKey = "sort_playlist_$playlistId"
        var isPlaylistSort = false
        if (!TextUtils.isEmpty(settingsKey)) {
            try {
                // A missing MMKV instance or a thrown error leaves isPlaylistSort false, so the
                // global playlist sort applies.
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    isPlaylistSort = mmkv.containsKey(settingsKey)
                }
            } catch (e: Throwable) {
            }
        }
        // A playlist with its own stored sort order overrides the global playlist sorting
        val sortType = if (isPlaylistSort) {
            // The per-playlist value wins; if it cannot be read, "sort_order" (default 1) is used.
            PreferenceStore.getInt("sort_playlist_$playlistId", PreferenceStore.getInt("sort_order", 1))
        } else {
            PreferenceStore.getInt("playlist_tracks_sorting", 1)
        }
        // Sorts the returned list in place.
        PlaylistUtils.sortSafely(sortOrder, TrackSortComparator(sortType))
        return sortOrder
    }

    fun getFolders(): ArrayList<Folder> {
        val tracks = getAllTracks()
        val groupedByFolder = tracks.groupBy { it.folderName }
        val folderList = ArrayList<Folder>()
        var storedExcluded: Set<String>? = null
        if (!TextUtils.isEmpty("excluded_folders")) {
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    // A missing store or a failed read leaves the exclusion set empty, so no
                    // folder is hidden.
                    storedExcluded = mmkv.decodeStringSet(
                        "excluded_folders",
                        LinkedHashSet<String>(),
                        LinkedHashSet::class.java
                    ) ?: LinkedHashSet()
                }
            } catch (e: Throwable) {
            }
        }
        val excludedFolders = storedExcluded ?: LinkedHashSet()
        groupedByFolder.forEach { (name, list) ->
            if (name.isNotEmpty()) {
                val firstTrack = list.firstOrNull()
                // Exclusion is decided by the last segment of the first track's parent path only,
                // and that segment becomes the Folder's third value.
                val parentPath = firstTrack?.path?.let { ConfigConstants.getParentPath(it) } ?: ""
                val parentFolder = parentPath.substringAfterLast("/")
                if (!excludedFolders.contains(parentFolder)) {
                    folderList.add(Folder(name, list.size, parentFolder))
                }
            }
        }

        val sortDescending = PreferenceStore.getInt("folder_sorting", 1)
        PlaylistUtils.sortSafely(folderList, FolderSortComparator(sortDescending))
        return folderList
    }

    fun restoreTracks(tracks: List<TrackModel>) {
        val trackIds = tracks.map { it.mediaStoreId }
        // Each DAO call gets at most 999 ids: 2500 ids run as batches of 999, 999 and 502.
        val batches = trackIds.chunked(999)
        for (batch in batches) {
            getHistoryDao(context).restoreByIds(batch)
            // The settings and playlist DAOs get status 0 for the restored ids.
            getSettingsDao(context).updateStatusList(0, batch)
            getPlaylistDao(context).updateStatus(0, batch)
        }
        // Counts are refreshed once, after every batch, so albums and artists reflect the final
        // track table before listeners hear of the change.
        refreshCounts()
        EventBus.getDefault().post(LibraryChangedEvent())
        if (context is BaseControllerActivity<*, *>) {
            context.setQueue(tracks)
        }
    }

    fun deleteTracks(tracks: List<TrackModel>) {
        val trackIds = tracks.map { it.mediaStoreId }
        val batches = trackIds.chunked(999)
        for (batch in batches) {
            // Each batch is removed from the history, settings and playlist DAOs in that order.
            getHistoryDao(context).deleteTracks(batch)
            getSettingsDao(context).deleteByIds(batch)
            getPlaylistDao(context).deleteTracks(batch)
        }
        refreshCounts()
        EventBus.getDefault().post(LibraryChangedEvent())
        if (context is BaseControllerActivity<*, *>) {
            context.setQueue(tracks)
        }
    }

    fun setQueue(queue: ArrayList<QueueItemModel>, index: Long?, position: Long?) {
        // The stored queue is cleared before the new one is written.
        getFavoriteDao(context).clearQueue()
        getFavoriteDao(context).setQueue(queue)
        if (index != null && position != null) {
            // Milliseconds are truncated to whole seconds: 90500 ms stores 90. A position without
            // an index is ignored.
            val posSeconds = position.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS).toInt()
            getFavoriteDao(context).updateLastPosition(posSeconds, index)
        } else if (index != null) {
            getFavoriteDao(context).updateIndex(index)
        }
    }

    /**
     * Recomputes album and artist counts from the full track table and writes every album and
     * artist back. An updateDate changes only when the track count changed; an artist whose album
     * count alone changed keeps its date.
     */
    fun refreshCounts() {
        val tracks = getHistoryDao(context).getAll()
        val albums = getAlbumDao(context).getPlaylists()
        val artists = getArtistDao(context).getArtists()

        albums.forEach { album ->
            val oldCount = album.trackCnt
            // Each album scans the whole track list, so the cost grows with albums times tracks.
            val newCount = tracks.filter { it.albumId == album.id }.size
            album.trackCnt = newCount
            if (oldCount != newCount) {
                album.updateDate = System.currentTimeMillis()
            }
        }

        artists.forEach { artist ->
            val oldCount = artist.trackCount
            val artistId = artist.id

            val artistTracks = tracks.filter { it.artistId == artistId }
            artist.trackCount = artistTracks.size

            val artistAlbums = albums.filter { it.artistId == artistId }
            artist.albumCount = artistAlbums.size

            // The artist takes the cover of the first of its albums that has one, else an empty
            // string.
            val artwork = artistAlbums.firstOrNull { it.coverArt.isNotEmpty() }
            artist.albumArt = artwork?.coverArt ?: ""

            if (oldCount != artist.trackCount) {
                artist.updateDate = System.currentTimeMillis()
            }
        }

        getAlbumDao(context).insertPlaylists(albums)
        getArtistDao(context).replaceArtists(artists)
    }

    /**
     * Keeps queue order and drops items whose trackId is not in the library; an id queued twice
     * adds the same TrackModel twice.
     */
    fun resolveTracks(queue: List<QueueItemModel>): ArrayList<TrackModel> {
        val tracks = getAllTracks()
        val trackMap = tracks.associateBy { it.mediaStoreId }
        val resolved = ArrayList<TrackModel>()

        queue.forEach { item ->
            val track = trackMap[item.trackId]
            if (track != null) {
                if (item.isCurrent) {
                    // Sets bit 2 on the current item's track, leaving its other flag bits intact.
                    track.flags = track.flags or 2
                }
                resolved.add(track)
            }
        }
        return resolved
    }
}
