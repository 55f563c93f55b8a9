/*
 * Builds the app's in-memory music library from Android's MediaStore and keeps it in step with the
 * app's database. scanStorage asks the media scanner to rescan external storage and, when it
 * reports back, runs queryMediaStore, assignGenres, refreshLibrary and addDefaultPlaylists in that
 * order. Those steps fill the song, album, artist and genre lists, attach genres on older Android
 * versions, merge fresh rows with stored ones and recount, then write everything back through the
 * DAOs. The public lists are shared mutable state that each step reads and rewrites, so this order
 * matters. Listeners and the optional callback hear when a scan completes.
 */
package app.library

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import app.media2.DurationLimits
import app.media3.AlbumComparator
import app.media3.AlbumModel
import app.media3.ArtistComparator
import app.media3.ArtistModel
import app.media3.GenreComparator
import app.media3.GenreModel
import app.media3.PlayListModel
import app.media3.TrackModel
import app.playlist4.ConfigConstants
import app.playlist4.forEachCursorRow
import app.playlist4.getAlbumDao
import app.playlist4.getArtistDao
import app.playlist4.getHistoryDao
import app.playlist4.getSongDao
import app.playlist4.db
import app.playlist4.storageIndex
import prefs.PreferenceStore
import app.tracks.applyTitleMode
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Owns the library lists; every method below reads or replaces them in place rather than returning
 * new lists.
 */
class MediaLibrary(val app: MyApp) {

    val artistNames = ArrayList<String>()
    val songs = ArrayList<TrackModel>()
    val albums = ArrayList<AlbumModel>()
    val artists = ArrayList<ArtistModel>()
    val genres = ArrayList<GenreModel>()

    var callback: ((Boolean) -> Unit)? = null
    var forceRescan: Boolean = false
    var scanned = false

    /**
     * A copy-on-write list, so a listener added or removed while onTracksLoaded is being
     * dispatched does not disturb the iteration.
     */
    val listeners = CopyOnWriteArrayList<TracksCallback>()

    /**
     * Attaches a genre id to each song from the genre-members table; it needs songs already filled
     * by queryMediaStore.
     */
    fun assignGenres() {
        // On Android R and later, queryMediaStore requests GENRE and GENRE_ID directly, so this
        // lookup is skipped.
        if (DeviceUtils.isRPlus()) {
            return
        }
        // Maps each genre id to the audio ids that belong to it; a song listed under several
        // genres ends up with the last one visited.
        val genreMap = HashMap<Long, MutableList<Long>>()
        val uri = Uri.parse("content://media/external/audio/genres/all/members")
        val projection = arrayListOf("genre_id", "audio_id").toTypedArray()
        app.forEachCursorRow(uri, projection) { cursor ->
            genreMap.getOrPut(cursor.getLong(0)) { ArrayList() }.add(cursor.getLong(1))
        }
        genreMap.forEach { (genreId, trackIds) ->
            songs.forEach {
                if (trackIds.contains(it.mediaStoreId)) {
                    it.genreId = genreId
                }
            }
        }
    }

    /**
     * Merges freshly queried rows with those stored in the database, prunes stored songs that are
     * no longer present, recomputes counts and art, then replaces the four lists.
     */
    fun refreshLibrary() {
        val songsFromLib = applyTitleMode(PreferenceStore.getInt("show_filename", 2), app.getHistoryDao().getAll())
        val songIds = songs.map { it.mediaStoreId }.toSet()
        val songPaths = songs.map { it.path }.toSet()
        // A stored song survives only when both its id and its path appear in the current scan;
        // the rest are deleted from storage.
        val (ss, missing) = songsFromLib.partition { it.mediaStoreId in songIds && it.path in songPaths }
        MediaLibraryHelper(app).deleteTracks(missing)
        // associateBy keeps the last value per key but the first key position, so a scanned song
        // replaces a stored one with the same id and stays in the stored slot. For example, stored
        // ids [3, 5] plus scanned [5, 9] give [3, 5(scanned), 9].
        val mergedSongs = (ss + songs).associateBy { it.mediaStoreId }.values.toList()

        val storedAlbums = app.getAlbumDao().getPlaylists() as ArrayList<AlbumModel>
        storedAlbums.sortWith(AlbumComparator(PreferenceStore.getInt("album_sorting", 1)))
        // Same merge rule: stored albums keep their sorted order, fresh MediaStore albums override
        // matching ids, and new ids are appended.
        val mergedAlbums = (storedAlbums + albums).associateBy { it.id }.values.toList()
        mergedAlbums.forEach { album ->
            val ss = ArrayList<TrackModel>()
            mergedSongs.forEach {
                // Only songs with status 1 count toward album, artist and genre totals.
                if (it.status == 1 && it.albumId == album.id) {
                    ss.add(it)
                }
            }
            album.trackCnt = ss.size
            if(album.trackCnt > 0 ) {
                // The year field is taken from the dateAdded of the first counted song; albums
                // with no counted songs keep their previous value.
                album.year = ss.first().dateAdded
            }
        }

        val storedArtists = app.getArtistDao().getArtists() as ArrayList<ArtistModel>
        storedArtists.sortWith(ArtistComparator(PreferenceStore.getInt("artist_sorting", 1)))
        val mergedArtists = (storedArtists + artists).associateBy { it.id }.values.toList()
        mergedArtists.forEach { artist ->
            val ss = ArrayList<TrackModel>()
            mergedSongs.forEach {
                if (it.status == 1 && it.artistId == artist.id) {
                    ss.add(it)
                }
            }
            artist.trackCount = ss.size
            val gg = ArrayList<AlbumModel>()
            mergedAlbums.forEach {
                if (it.artistId == artist.id) {
                    gg.add(it)
                }
            }
            artist.albumCount = gg.size
            // Artist art is the cover of the first of its albums that has a non-empty coverArt, or
            // an empty string.
            artist.albumArt = gg.firstOrNull { g -> g.coverArt.isNotEmpty() }?.coverArt ?: ""
        }

        // Genres are persisted and read back through the DAO returned by getPlayStatisticsDao.
        val storedGenres = app.db.getPlayStatisticsDao().getAll() as ArrayList<GenreModel>
        storedGenres.sortWith(GenreComparator(PreferenceStore.getInt("genre_sorting", 1)))
        val mergedGenres = (storedGenres + genres).associateBy { it.id }.values.toList()
        mergedGenres.forEach { genre ->
            val ss = ArrayList<TrackModel>()
            mergedSongs.forEach {
                if (it.status == 1 && it.genreId == genre.id) {
                    ss.add(it)
                }
            }
            genre.trackCnt = ss.size
            // Genre art is the cover of the first counted song that has non-empty coverArt, or an
            // empty string.
            genre.albumArt = ss.firstOrNull { g -> g.coverArt.isNotEmpty() }?.coverArt ?: ""
        }

        // The lists are swapped only after every merge is done, so the counts above are computed
        // against the merged songs rather than half-updated lists.
        songs.clear()
        songs.addAll(mergedSongs)
        albums.clear()
        albums.addAll(mergedAlbums)
        artists.clear()
        artists.addAll(mergedArtists)
        genres.clear()
        genres.addAll(mergedGenres)
    }

    /**
     * Does nothing when a scan has already finished and force is false; otherwise the real work
     * runs inside the media scanner's completion callback.
     */
    suspend fun scanStorage(force: Boolean, callback_block: ((Boolean) -> Unit)?) {
        callback = callback_block
        forceRescan = force
        if (scanned && !force) return
        // Snapshot of the song list held by the shared instance, used only to tell whether the
        // song count changed; a null instance counts as zero songs.
        val previousSongs = withContext(Dispatchers.IO) {
            instance?.songs?.toList() ?: emptyList()
        }
        MediaScannerConnection.scanFile(app, arrayOf(Environment.getExternalStorageDirectory().absolutePath), null) { _, _ ->
            queryMediaStore()
            assignGenres()
            refreshLibrary()
            addDefaultPlaylists()
            scanned = true
            // Passes true when the number of songs differs from the snapshot, e.g. 120 before and
            // 118 after gives true.
            callback_block?.invoke(previousSongs.size != songs.size)
            // Each listener gets its own copy of the songs, so later rescans do not change a list
            // a listener is holding.
            listeners.forEach { it.onTracksLoaded(ArrayList(songs)) }
        }
    }

    /**
     * Queries songs, artists, albums and genres from MediaStore, then drops songs in excluded
     * folders or with an album or artist that was not found.
     */
    fun queryMediaStore() {
        val range: Int = DurationLimits.getSeconds()
        val fileLimit: Long = DurationLimits.getBytes()
        val songsTemp = ArrayList<TrackModel>()
        val songProjection = arrayListOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.SIZE
        )
        if (DeviceUtils.isQPlus()) {
            songProjection.add(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
        }
        if (DeviceUtils.isRPlus()) {
            songProjection.add(MediaStore.Audio.Media.GENRE)
            songProjection.add(MediaStore.Audio.Media.GENRE_ID)
            songProjection.add(MediaStore.Audio.Media.DISC_NUMBER)
        }
        // Each row is mapped by the app's own SongCursorMapper (every column, the duration, size,
        // excluded-folder and AIFF filters); songs is emptied first, so it holds this query's rows alone.
        val mapper = SongCursorMapper(range, this, fileLimit, songsTemp)
        songs.clear()
        app.forEachCursorRow(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, songProjection.toTypedArray()) { cursor ->
            val path = cursor.getString(2) ?: ""
            if (songs.none { it.path == path }) {
                mapper.invoke(cursor)
            }
        }
        songs.addAll(songsTemp)

        val artistsTemp = ArrayList<ArtistModel>()
        val artistProjection = arrayOf(
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS
        )
        // Artists are queried before albums because the pre-Q album branch looks up artist ids by
        // name in this list.
        app.forEachCursorRow(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, artistProjection) { cursor ->
            val model = ArtistModel()
            model.id = cursor.getLong(0)
            model.name = cursor.getString(1) ?: ""
            model.trackCount = cursor.getInt(2)
            model.albumCount = cursor.getInt(3)
            artists.add(model)
        }
        artists.addAll(artistsTemp)

        val albumsTemp = ArrayList<AlbumModel>()
        val albumProjection = arrayListOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.FIRST_YEAR,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS
        )
        if (DeviceUtils.isQPlus()) {
            albumProjection.add(MediaStore.Audio.Albums.ARTIST_ID)
        }
        app.forEachCursorRow(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumProjection.toTypedArray()) { cursor ->
            val model = AlbumModel.Factory.create()
            model.id = cursor.getLong(0)
            model.title = cursor.getString(3) ?: ""
            model.trackCnt = cursor.getInt(4)
            // On Q and later ARTIST_ID is the sixth projected column, index 5; earlier versions
            // match the album's artist name against the first artist with that name, falling back
            // to 0 when none matches.
            model.artistId = if (DeviceUtils.isQPlus()) {
                cursor.getLong(5)
            } else {
                val artistName = cursor.getString(1)
                artists.firstOrNull { it.name == artistName }?.id ?: 0L
            }
            albumsTemp.add(model)
        }
        albums.addAll(albumsTemp)

        val genresTemp = ArrayList<GenreModel>()
        val genreProjection = arrayListOf(
            MediaStore.Audio.Genres._ID,
            MediaStore.Audio.Genres.NAME
        )
        app.forEachCursorRow(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, genreProjection.toTypedArray()) { cursor ->
            val model = GenreModel()
            model.id = cursor.getLong(0)
            model.title = cursor.getString(1) ?: ""
            genresTemp.add(model)
        }
        genres.addAll(genresTemp)

        // artistNames is rebuilt from scratch on every query, so it mirrors the artist list
        // exactly.
        artistNames.clear()
        artistNames.addAll(artists.map { it.name })
        val albumIds = albums.map { it.id }
        val artistIds = artists.map { it.id }

        // Reads the excluded folder paths from MMKV; a missing store or any exception while
        // decoding yields an empty set, so no folder is excluded.
        val excludedFolders: Set<String> = run {
            if (!TextUtils.isEmpty("excluded_folders")) {
                try {
                    val mmkv = PreferenceStore.getMmkv()
                    if (mmkv != null) {
                        return@run mmkv.decodeStringSet("excluded_folders", LinkedHashSet(), LinkedHashSet::class.java)
                            ?: LinkedHashSet()
                    }
                } catch (e: Throwable) {
                }
            }
            LinkedHashSet()
        }
        excludedFolders.forEach {
            excludedFolders.size
        }

        // Drop tracks in excluded folders and tracks whose album or artist is unknown
        val toRemove = LinkedHashSet<TrackModel>()
        songs.forEach {
            if (ConfigConstants.getParentFolder(it.path) in excludedFolders) {
                toRemove.add(it)
            } else if (!(it.albumId in albumIds && it.artistId in artistIds)) {
                toRemove.add(it)
            }
        }
        songs.removeAll(toRemove)
    }

    /**
     * Writes the merged lists to the database and makes sure the three built-in playlists exist
     * with ids 1, 2 and 3 and localized titles.
     */
    fun addDefaultPlaylists() {
        val index = storageIndex
        app.getHistoryDao().insertTrackList(songs)
        app.getAlbumDao().insertPlaylists(albums)
        app.getArtistDao().replaceArtists(artists)
        // Genres are inserted one at a time, unlike songs and albums, which go in as whole lists.
        genres.forEach {
            app.db.getPlayStatisticsDao().insert(it)
        }
        app.getSongDao().insertPlaylist(PlayListModel(1, app.resources.getString(R.string.recently_added)))
        app.getSongDao().insertPlaylist(PlayListModel(2, app.resources.getString(R.string.recently_played)))
        app.getSongDao().insertPlaylist(PlayListModel(3, app.resources.getString(R.string.top_tracks)))
    }

    companion object {

        /**
         * Read by scanStorage to get the previous song list; this class never assigns it itself.
         */
        var instance: MediaLibrary? = null
    }
}
