/*
 * Supplies the concrete Room database. Each DAO getter returns an implementation that is created
 * on the first call and bound to this database, and the remaining overrides give Room its setup.
 * Room asks for the open delegate, the invalidation tracker and the auto migrations while building
 * the database. Later, SongsDatabaseSchema calls initInvalidationTracker when the database opens,
 * so changes to the nine listed tables reach their observers. The same nine table names appear in
 * both the tracker and clearAllTables, and they must match the schema.
 */
package com.dormerex.musicplayer.mp3.audio.player.db.databases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.data.dao.ArtistDao
import app.data.dao.ArtistDao2
import app.data.dao.GenreDao
import app.data.dao.GenreDaoImpl
import app.data.dao.MusicDao
import app.data.dao.TrackDaoImpl
import app.data.dao.PlayHistoryDao
import app.data.dao.TrackHistoryDaoImpl
import app.data.dao.PlayQueue
import app.data.dao.QueueDaoImpl
import app.data.dao.PlayStatisticsDao
import app.data.dao.PlayStatisticsDaoImpl
import app.data.dao.PlaylistDao
import app.data.dao.PlaylistDao2
import app.data.dao.PlaylistDaoImpl
import app.data.dao.AlbumDaoImpl
import app.data.dao.PlaylistTrackDao2
import app.data.dao.PlaylistTrackDao
import app.db.schema.SongsDatabaseSchema
import app.db.schema.SongsMigration
import kotlin.reflect.KClass

class SongsDatabase_Impl : SongsDatabase() {
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still yield
     * a single DAO instance per database object.
     */
    @JvmField
    val trackDao: Lazy<MusicDao> = lazy { TrackDaoImpl(this) }
    @JvmField
    val queueDao: Lazy<PlaylistDao2> = lazy { PlaylistDaoImpl(this) }
    @JvmField
    val artistDao: Lazy<PlaylistTrackDao2> = lazy { PlaylistTrackDao(this) }
    @JvmField
    val playlistDao: Lazy<PlayHistoryDao> = lazy { TrackHistoryDaoImpl(this) }
    @JvmField
    val trackHistoryDao: Lazy<PlayQueue> = lazy { QueueDaoImpl(this) }
    @JvmField
    val albumDao: Lazy<PlaylistDao> = lazy { AlbumDaoImpl(this) }
    @JvmField
    val genreDao: Lazy<ArtistDao> = lazy { ArtistDao2(this) }
    @JvmField
    val trackPlaylistDao: Lazy<PlayStatisticsDao> = lazy { PlayStatisticsDaoImpl(this) }
    @JvmField
    val playStatisticsDao: Lazy<GenreDao> = lazy { GenreDaoImpl(this) }
    /**
     * Each getter reads its Lazy value, which creates the DAO on the first call and returns that
     * same object afterwards.
     */
    override fun getPlayStatisticsDao(): GenreDao {
        return playStatisticsDao.value
    }
    override fun getQueueDao(): PlaylistDao2 {
        return queueDao.value
    }
    override fun getTrackHistoryDao(): PlayQueue {
        return trackHistoryDao.value
    }
    override fun getTrackDao(): MusicDao {
        return trackDao.value
    }
    override fun getTrackPlaylistDao(): PlayStatisticsDao {
        return trackPlaylistDao.value
    }
    override fun getPlaylistDao(): PlayHistoryDao {
        return playlistDao.value
    }
    override fun getArtistDao(): PlaylistTrackDao2 {
        return artistDao.value
    }
    /**
     * The specs map is ignored, and exactly one migration, from version 1 to 2, is returned.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = mutableListOf<Migration>()
        migrations.add(SongsMigration(1, 2))
        return migrations
    }
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The shadow-table and view maps are empty, so invalidation is tracked only on these nine
        // base tables.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "tracks","playlists","queue_items","trackPlayList","trackHistory","artists","albums","genres","play_statistics_model")
    }
    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return SongsDatabaseSchema(this)
    }
    /**
     * An empty set tells Room that the builder does not need to supply any AutoMigrationSpec
     * instance.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Every DAO type maps to an empty list, so Room requires no type converter for any of them.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap[PlayHistoryDao::class] = emptyList()
        _typeConvertersMap[PlaylistDao2::class] = emptyList()
        _typeConvertersMap[ArtistDao::class] = emptyList()
        _typeConvertersMap[PlaylistDao::class] = emptyList()
        _typeConvertersMap[PlaylistTrackDao2::class] = emptyList()
        _typeConvertersMap[GenreDao::class] = emptyList()
        _typeConvertersMap[PlayStatisticsDao::class] = emptyList()
        _typeConvertersMap[PlayQueue::class] = emptyList()
        _typeConvertersMap[MusicDao::class] = emptyList()
        return _typeConvertersMap
    }
    override fun getAlbumDao(): PlaylistDao {
        return albumDao.value
    }
    override fun getGenreDao(): ArtistDao {
        return genreDao.value
    }

    /** Empties every table of the schema (Room's clearAllTables), foreign keys left as they are. */
    override fun clearAllTables() {
        performClear(false, "tracks", "playlists", "queue_items", "trackPlayList", "trackHistory", "artists", "albums", "genres", "play_statistics_model")
    }

    /** Called by SongsDatabaseSchema.onOpen: starts the invalidation tracker on the opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
