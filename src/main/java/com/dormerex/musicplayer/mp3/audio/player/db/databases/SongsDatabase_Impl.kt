package com.dormerex.musicplayer.mp3.audio.player.db.databases

import androidx.room.InvalidationTracker
import app.common.a0_2
import app.data.dao.ArtistDao
import dao.ArtistDao_Impl
import app.data.dao.GenreDao
import dao.GenreDao_Impl
import app.data.dao.MusicDao
import dao.MusicDao_Impl
import app.data.dao.PlayHistoryDao
import dao.PlayHistoryDao_Impl
import app.data.dao.PlayQueue
import dao.PlayQueue_Impl
import app.data.dao.PlayStatisticsDao
import dao.PlayStatisticsDao_Impl
import app.data.dao.PlaylistDao
import app.data.dao.PlaylistDao2
import dao.PlaylistDao2_Impl
import dao.PlaylistDao_Impl
import app.data.dao.PlaylistTrackDao2
import dao.PlaylistTrackDao2_Impl
import app.db.schema.SongsDatabaseSchema
import schema.SongsMigration
import kotlin.reflect.KClass

/**
 * Each DAO is built on the first read of its Lazy and then reused for the life of this database
 * object. The default lazy mode is synchronized, so concurrent first calls still create only one
 * instance.
 */
class SongsDatabase_Impl : SongsDatabase() {
    @JvmField
    val trackDao: Lazy<MusicDao> = lazy { MusicDao_Impl(this) }
    @JvmField
    val queueDao: Lazy<PlaylistDao2> = lazy { PlaylistDao2_Impl(this) }
    @JvmField
    val artistDao: Lazy<PlaylistTrackDao2> = lazy { PlaylistTrackDao2_Impl(this) }
    @JvmField
    val playlistDao: Lazy<PlayHistoryDao> = lazy { PlayHistoryDao_Impl(this) }
    @JvmField
    val trackHistoryDao: Lazy<PlayQueue> = lazy { PlayQueue_Impl(this) }
    @JvmField
    val albumDao: Lazy<PlaylistDao> = lazy { PlaylistDao_Impl(this) }
    @JvmField
    val genreDao: Lazy<ArtistDao> = lazy { ArtistDao_Impl(this) }
    @JvmField
    val trackPlaylistDao: Lazy<PlayStatisticsDao> = lazy { PlayStatisticsDao_Impl(this) }
    @JvmField
    val playStatisticsDao: Lazy<GenreDao> = lazy { GenreDao_Impl(this) }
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
    override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
        val migrations = mutableListOf<Any>()
        // Only the step from schema version 1 to version 2 is registered here.
        migrations.add(SongsMigration(1, 2))
        return migrations
    }
    override fun e(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only these tables are watched for changes, so observers are not notified about a table
        // left out of this list. Shadow tables and views are empty, so none of them are tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "tracks","playlists","queue_items","trackPlayList","trackHistory","artists","albums","genres","play_statistics_model")
    }
    override fun f(): a0_2 {
        return SongsDatabaseSchema(this)
    }
    override fun l(): Set<KClass<Any>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<Any>> = mutableSetOf()
        // This set is always empty because no auto-migration specs are declared.
        return _autoMigrationSpecsSet
    }

    override fun n(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        // Every DAO maps to an empty list, so none of them needs a type converter. LinkedHashMap
        // keeps the insertion order shown.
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
}
