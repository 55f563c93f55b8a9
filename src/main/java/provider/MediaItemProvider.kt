package provider

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.playlist4.MediaItemFactory
import app.playlist4.getHistoryDao
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The browsable tree the playback service's library session serves: a root with all tracks,
 * albums and artists, read from the device's MediaStore. The tree is built on [executor] by
 * [load]; work that needs it goes through [tryPost] and runs once it is there.
 */
class MediaItemProvider(private val context: Context) {

    /** One node of the tree: its item and, for a folder, the items below it. */
    class MediaNode(val item: MediaItem, val children: MutableList<MediaItem> = ArrayList())

    /** 0 before any load, 2 while a load is running, 3 once the tree is built. */
    @Volatile
    var loadState: Int = 0

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Every node by its media id. */
    private val nodesById = HashMap<String, MediaNode>()

    /** Playable nodes by their lower-case title, for resolving search queries. */
    val itemsById = LinkedHashMap<String, MediaNode>()

    private val pending = ArrayList<() -> Unit>()
    private val lock = Any()

    var root: MediaItem = folder(ROOT_ID, "Root", MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
        private set

    init {
        nodesById[ROOT_ID] = MediaNode(root)
    }

    /** The item the session last browsed into; the root until a browse sets it. */
    var currentItem: MediaItem = root

    /** The items listed under [key] (a parent media id), or null for an unknown key. */
    fun getItemsForKey(key: String): List<MediaItem>? = getChildren(key)

    /**
     * Returns true when the tree is already built; the action is then not run. Otherwise the
     * action is kept and runs on the loading thread when the load finishes, and false is returned.
     */
    fun tryPost(action: () -> Unit): Boolean {
        synchronized(lock) {
            if (loadState == 3) return true
            pending.add(action)
            return false
        }
    }

    /** The items directly below parentId, or null for an unknown id. */
    fun getChildren(parentId: String): List<MediaItem>? = synchronized(lock) {
        nodesById[parentId]?.children?.toList()
    }

    /**
     * The item with this media id, or null. A song that the app's library holds comes as the app's own item
     * (MediaItemFactory.fromTrack), whose extras carry its track, as the items the app queues do: the session's
     * current item then maps back to its track (MediaItemFactory.toTrack) for the widgets, notification and
     * player screen. The library is read here, off the main thread (the session's callbacks and the tasks
     * run on their own threads), as the scan may have stored it after the tree was built.
     */
    fun getItem(mediaId: String): MediaItem? {
        val item = synchronized(lock) { nodesById[mediaId]?.item } ?: return null
        if (item.mediaMetadata.isPlayable != true) return item
        val track = mediaId.toLongOrNull()?.let { getHistoryDao(context).getTrackByMediaStoreId(it) }
        return if (track == null) item else MediaItemFactory.fromTrack(track)
    }

    /** Queues a (re)load of the tree on [executor]. */
    fun reload() {
        loadState = 2
        executor.execute { load() }
    }

    /** Reads the device's music and rebuilds the tree, then runs the actions waiting for it. */
    fun load() {
        val tracks = ArrayList<MediaItem>()
        val albums = LinkedHashMap<Long, MediaNode>()
        val artists = LinkedHashMap<Long, MediaNode>()
        queryTracks()?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val artistIdCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST_ID)
            val albumCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM)
            val albumIdCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val title = cursor.getString(titleCol) ?: "<unknown>"
                val artist = cursor.getString(artistCol) ?: "<unknown>"
                val album = cursor.getString(albumCol) ?: "<unknown>"
                val albumId = cursor.getLong(albumIdCol)
                val artistId = cursor.getLong(artistIdCol)
                val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                val item = MediaItems.track(
                    id.toString(), uri, title, artist, album,
                    cursor.getLong(durationCol), ContentUris.withAppendedId(ALBUM_ART_URI, albumId)
                )
                tracks.add(item)
                albums.getOrPut(albumId) {
                    MediaNode(folder(ALBUM_PREFIX + albumId, album, MediaMetadata.MEDIA_TYPE_ALBUM))
                }.children.add(item)
                artists.getOrPut(artistId) {
                    MediaNode(folder(ARTIST_PREFIX + artistId, artist, MediaMetadata.MEDIA_TYPE_ARTIST))
                }.children.add(item)
            }
        }
        val waiting: List<() -> Unit>
        synchronized(lock) {
            nodesById.clear()
            itemsById.clear()
            val rootNode = MediaNode(root)
            nodesById[ROOT_ID] = rootNode
            val tracksNode = MediaNode(folder(TRACKS_ID, "Tracks", MediaMetadata.MEDIA_TYPE_FOLDER_MIXED), tracks)
            val albumsNode = MediaNode(folder(ALBUMS_ID, "Albums", MediaMetadata.MEDIA_TYPE_FOLDER_ALBUMS))
            val artistsNode = MediaNode(folder(ARTISTS_ID, "Artists", MediaMetadata.MEDIA_TYPE_FOLDER_ARTISTS))
            for (node in listOf(tracksNode, albumsNode, artistsNode)) {
                nodesById[node.item.mediaId] = node
                rootNode.children.add(node.item)
            }
            for (album in albums.values) {
                nodesById[album.item.mediaId] = album
                albumsNode.children.add(album.item)
            }
            for (artist in artists.values) {
                nodesById[artist.item.mediaId] = artist
                artistsNode.children.add(artist.item)
            }
            for (track in tracks) {
                val node = MediaNode(track)
                nodesById[track.mediaId] = node
                val title = track.mediaMetadata.title?.toString()?.lowercase() ?: continue
                itemsById.putIfAbsent(title, node)
            }
            loadState = 3
            waiting = ArrayList(pending)
            pending.clear()
        }
        for (action in waiting) {
            try {
                action()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun queryTracks(): Cursor? = try {
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ARTIST_ID,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
                MediaStore.Audio.Media.DURATION
            ),
            MediaStore.Audio.Media.IS_MUSIC + " != ?", arrayOf("0"),
            MediaStore.Audio.Media.TITLE + " COLLATE NOCASE ASC"
        )
    } catch (e: SecurityException) {
        null
    }

    companion object {
        const val ROOT_ID = "__ROOT__"
        const val TRACKS_ID = "__TRACKS__"
        const val ALBUMS_ID = "__ALBUMS__"
        const val ARTISTS_ID = "__ARTISTS__"
        const val ALBUM_PREFIX = "__ALBUM__"
        const val ARTIST_PREFIX = "__ARTIST__"
        private val ALBUM_ART_URI: Uri = Uri.parse("content://media/external/audio/albumart")

        private fun folder(id: String, title: String, type: Int): MediaItem =
            MediaItems.folder(id, title, type)
    }
}
