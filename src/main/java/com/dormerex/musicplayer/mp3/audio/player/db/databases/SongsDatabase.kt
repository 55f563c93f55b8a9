/*
 * Declares the Room database contract as nine abstract DAO getters, which SongsDatabase_Impl
 * implements, plus a shared nullable instance slot in the companion object.
 */
package com.dormerex.musicplayer.mp3.audio.player.db.databases

import androidx.room.RoomDatabase
import app.data.dao.ArtistDao
import app.data.dao.GenreDao
import app.data.dao.MusicDao
import app.data.dao.PlayHistoryDao
import app.data.dao.PlayQueue
import app.data.dao.PlayStatisticsDao
import app.data.dao.PlaylistDao
import app.data.dao.PlaylistDao2
import app.data.dao.PlaylistTrackDao2

/**
 * 音乐数据库 - 管理所有音乐相关数据
 * 包含歌曲、专辑、艺术家、歌单、播放队列等数据表
 */
abstract class SongsDatabase : RoomDatabase() {

    abstract fun getTrackDao(): MusicDao
    abstract fun getQueueDao(): PlaylistDao2
    abstract fun getArtistDao(): PlaylistTrackDao2
    abstract fun getPlaylistDao(): PlayHistoryDao
    abstract fun getTrackHistoryDao(): PlayQueue
    abstract fun getAlbumDao(): PlaylistDao
    abstract fun getGenreDao(): ArtistDao
    abstract fun getTrackPlaylistDao(): PlayStatisticsDao
    abstract fun getPlayStatisticsDao(): GenreDao


    companion object {
        @JvmField
        @Volatile
        var instance: SongsDatabase? = null
    }
}
