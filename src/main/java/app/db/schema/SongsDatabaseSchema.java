package app.db.schema;

import app.common.z_2;

import com.dormerex.musicplayer.mp3.audio.player.db.databases.SongsDatabase_Impl;

import i4.m_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SongsDatabaseSchema extends z_2 {
    public final SongsDatabase_Impl database;

    public SongsDatabaseSchema(SongsDatabase_Impl database) {
        // The first hash must stay identical to the identity_hash inserted into room_master_table
        // in a(); changing a CREATE statement without updating both strings leaves the stored
        // value and this one out of step.
        super(2, "650c9e51c6d26681fa91cd2044c6bc1b", "b1d6b62addbd91479ee61244aa77281e");
        this.database = database;
    }

    // Creates every table and index, then records the schema identity hash.
    @Override
    public void a(l4.b_2 connection) {
        // disc_number is the only nullable column in tracks; the matching entry in g() passes
        // false for it and true for every other column. Column names, types and nullability here
        // must match g() one for one.
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_store_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `album` TEXT NOT NULL, `genre` TEXT NOT NULL, `cover_art` TEXT NOT NULL, `track_id` INTEGER NOT NULL, `disc_number` INTEGER, `folder_name` TEXT NOT NULL, `album_id` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `genre_id` INTEGER NOT NULL, `year` INTEGER NOT NULL, `size` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `order_in_playlist` INTEGER NOT NULL, `flags` INTEGER NOT NULL, `coverStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // The unique index means a second row with the same media_store_id is rejected. g()
        // expects this exact index name, column and uniqueness, so any change here must be
        // mirrored at the indicesTracks entry.
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tracks_media_store_id` ON `tracks` (`media_store_id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL, `cover_art` TEXT NOT NULL, `manual_update_cover` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        // g() lists this index for playlists, so removing it from the DDL alone makes the
        // playlists check fail.
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_playlists_id` ON `playlists` (`id`)");
        // track_id is the primary key, so a track can appear at most once in queue_items. The
        // table has no index, which is why g() checks it against an empty index set.
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `queue_items` (`track_id` INTEGER NOT NULL, `track_order` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `last_position` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        // Unlike tracks, this id column carries no NOT NULL, and g() expects false for it. Adding
        // NOT NULL here without changing g() makes validation fail. The same applies to
        // trackHistory and play_statistics_model.
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `trackPlayList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `playlists_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_trackPlayList_id` ON `trackPlayList` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `trackHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `stop_time` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_trackHistory_id` ON `trackHistory` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `artists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `album_cnt` INTEGER NOT NULL, `track_cnt` INTEGER NOT NULL, `album_art` TEXT NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_artists_id` ON `artists` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `albums` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `artist` TEXT NOT NULL, `title` TEXT NOT NULL, `cover_art` TEXT NOT NULL, `year` INTEGER NOT NULL, `track_cnt` INTEGER NOT NULL, `artist_id` INTEGER NOT NULL, `date_added` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_albums_id` ON `albums` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `genres` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `track_cnt` INTEGER NOT NULL, `album_art` TEXT NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_genres_id` ON `genres` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `play_statistics_model` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `track_id` INTEGER NOT NULL, `start_play_time` INTEGER NOT NULL, `end_play_time` INTEGER NOT NULL, `total_duration` INTEGER NOT NULL, `finish_flag` INTEGER NOT NULL, `status` INTEGER NOT NULL, `create_data` INTEGER NOT NULL, `update_date` INTEGER NOT NULL, `attribute1` TEXT NOT NULL, `attribute2` TEXT NOT NULL, `attribute3` TEXT NOT NULL, `attribute4` TEXT NOT NULL, `attribute5` TEXT NOT NULL)");
        l4.a_2.a(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_play_statistics_model_id` ON `play_statistics_model` (`id`)");
        l4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed key 42 keeps a single row in room_master_table, so
        // running a() again overwrites the stored hash instead of adding a second row.
        l4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '650c9e51c6d26681fa91cd2044c6bc1b')");
    }

    // Drops every table of the schema.
    @Override
    public void b(l4.b_2 connection) {
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `tracks`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `playlists`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `queue_items`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `trackPlayList`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `trackHistory`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `artists`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `albums`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `genres`");
        l4.a_2.a(connection, "DROP TABLE IF EXISTS `play_statistics_model`");
    }

    @Override
    public void c() {
    }

    /**
     * Passes the connection through to the database object's s(); nothing else happens here.
     */
    @Override
    public void d(l4.b_2 connection) {
        this.database.s(connection);
    }

    @Override
    public void e() {
    }

    /**
     * Does nothing but hand the connection to i4.b_2.a.
     */
    @Override
    public void f(l4.b_2 connection) {
        i4.b_2.a(connection);
    }

    // Compares each expected table with the one found in the database.
    @Override
    public z_2.a_2 g(l4.b_2 connection) {
        LinkedHashMap columnsTracks = new LinkedHashMap();
        // In every column entry, the leading int is 1 only for the primary key column and 0 for
        // all others. The boolean is true exactly where the CREATE statement says NOT NULL.
        columnsTracks.put("id", new m_2.a_2(1, "id", "INTEGER", null, true, 1));
        columnsTracks.put("media_store_id", new m_2.a_2(0, "media_store_id", "INTEGER", null, true, 1));
        columnsTracks.put("title", new m_2.a_2(0, "title", "TEXT", null, true, 1));
        columnsTracks.put("artist", new m_2.a_2(0, "artist", "TEXT", null, true, 1));
        columnsTracks.put("path", new m_2.a_2(0, "path", "TEXT", null, true, 1));
        columnsTracks.put("duration", new m_2.a_2(0, "duration", "INTEGER", null, true, 1));
        columnsTracks.put("album", new m_2.a_2(0, "album", "TEXT", null, true, 1));
        columnsTracks.put("genre", new m_2.a_2(0, "genre", "TEXT", null, true, 1));
        columnsTracks.put("cover_art", new m_2.a_2(0, "cover_art", "TEXT", null, true, 1));
        columnsTracks.put("track_id", new m_2.a_2(0, "track_id", "INTEGER", null, true, 1));
        // disc_number is built with false, matching the nullable column in the CREATE statement.
        columnsTracks.put("disc_number", new m_2.a_2(0, "disc_number", "INTEGER", null, false, 1));
        columnsTracks.put("folder_name", new m_2.a_2(0, "folder_name", "TEXT", null, true, 1));
        columnsTracks.put("album_id", new m_2.a_2(0, "album_id", "INTEGER", null, true, 1));
        columnsTracks.put("artist_id", new m_2.a_2(0, "artist_id", "INTEGER", null, true, 1));
        columnsTracks.put("genre_id", new m_2.a_2(0, "genre_id", "INTEGER", null, true, 1));
        columnsTracks.put("year", new m_2.a_2(0, "year", "INTEGER", null, true, 1));
        columnsTracks.put("size", new m_2.a_2(0, "size", "INTEGER", null, true, 1));
        columnsTracks.put("date_added", new m_2.a_2(0, "date_added", "INTEGER", null, true, 1));
        columnsTracks.put("order_in_playlist", new m_2.a_2(0, "order_in_playlist", "INTEGER", null, true, 1));
        columnsTracks.put("flags", new m_2.a_2(0, "flags", "INTEGER", null, true, 1));
        columnsTracks.put("coverStatus", new m_2.a_2(0, "coverStatus", "INTEGER", null, true, 1));
        columnsTracks.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsTracks.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsTracks.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsTracks.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsTracks.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsTracks.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsTracks.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsTracks.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        // tracks declares no REFERENCES clause, so the expected foreign key set stays empty. The
        // same holds for every table below.
        LinkedHashSet foreignKeysTracks = new LinkedHashSet();
        LinkedHashSet indicesTracks = new LinkedHashSet();
        indicesTracks.add(new m_2.d_2("index_tracks_media_store_id", Collections.singletonList("media_store_id"), Collections.singletonList("ASC"), true));
        m_2 infoTracks = new m_2("tracks", columnsTracks, foreignKeysTracks, indicesTracks);
        // This is the description obtained from the connection for the same table name; the
        // comparison below uses equals on the two descriptions.
        m_2 existingTracks = m_2.b_2.a(connection, "tracks");
        if (!infoTracks.equals(existingTracks)) {
            return new z_2.a_2(false, "tracks(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackModel).\n Expected:\n" + infoTracks + "\n Found:\n" + existingTracks);
        }
        LinkedHashMap columnsPlaylists = new LinkedHashMap();
        columnsPlaylists.put("id", new m_2.a_2(1, "id", "INTEGER", null, true, 1));
        columnsPlaylists.put("title", new m_2.a_2(0, "title", "TEXT", null, true, 1));
        columnsPlaylists.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsPlaylists.put("cover_art", new m_2.a_2(0, "cover_art", "TEXT", null, true, 1));
        columnsPlaylists.put("manual_update_cover", new m_2.a_2(0, "manual_update_cover", "INTEGER", null, true, 1));
        columnsPlaylists.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsPlaylists.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsPlaylists.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsPlaylists.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsPlaylists.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsPlaylists.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsPlaylists.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysPlaylists = new LinkedHashSet();
        LinkedHashSet indicesPlaylists = new LinkedHashSet();
        indicesPlaylists.add(new m_2.d_2("index_playlists_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoPlaylists = new m_2("playlists", columnsPlaylists, foreignKeysPlaylists, indicesPlaylists);
        m_2 existingPlaylists = m_2.b_2.a(connection, "playlists");
        if (!infoPlaylists.equals(existingPlaylists)) {
            return new z_2.a_2(false, "playlists(com.dormerex.musicplayer.mp3.audio.player.db.models.PlayListModel).\n Expected:\n" + infoPlaylists + "\n Found:\n" + existingPlaylists);
        }
        LinkedHashMap columnsQueueItems = new LinkedHashMap();
        // For queue_items the primary key is track_id, so this is the only entry with the leading
        // 1. The table has no id column.
        columnsQueueItems.put("track_id", new m_2.a_2(1, "track_id", "INTEGER", null, true, 1));
        columnsQueueItems.put("track_order", new m_2.a_2(0, "track_order", "INTEGER", null, true, 1));
        columnsQueueItems.put("is_current", new m_2.a_2(0, "is_current", "INTEGER", null, true, 1));
        columnsQueueItems.put("last_position", new m_2.a_2(0, "last_position", "INTEGER", null, true, 1));
        LinkedHashSet foreignKeysQueueItems = new LinkedHashSet();
        LinkedHashSet indicesQueueItems = new LinkedHashSet();
        // queue_items is checked with an empty index set because its CREATE statement defines no
        // index.
        m_2 infoQueueItems = new m_2("queue_items", columnsQueueItems, foreignKeysQueueItems, indicesQueueItems);
        m_2 existingQueueItems = m_2.b_2.a(connection, "queue_items");
        if (!infoQueueItems.equals(existingQueueItems)) {
            return new z_2.a_2(false, "queue_items(com.dormerex.musicplayer.mp3.audio.player.db.models.QueueItemModel).\n Expected:\n" + infoQueueItems + "\n Found:\n" + existingQueueItems);
        }
        LinkedHashMap columnsTrackPlayList = new LinkedHashMap();
        // The primary key is marked not-null false here to match the CREATE statement, which
        // leaves out NOT NULL for this id.
        columnsTrackPlayList.put("id", new m_2.a_2(1, "id", "INTEGER", null, false, 1));
        columnsTrackPlayList.put("track_id", new m_2.a_2(0, "track_id", "INTEGER", null, true, 1));
        columnsTrackPlayList.put("playlists_id", new m_2.a_2(0, "playlists_id", "INTEGER", null, true, 1));
        columnsTrackPlayList.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsTrackPlayList.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsTrackPlayList.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsTrackPlayList.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsTrackPlayList.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsTrackPlayList.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsTrackPlayList.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsTrackPlayList.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysTrackPlayList = new LinkedHashSet();
        LinkedHashSet indicesTrackPlayList = new LinkedHashSet();
        indicesTrackPlayList.add(new m_2.d_2("index_trackPlayList_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoTrackPlayList = new m_2("trackPlayList", columnsTrackPlayList, foreignKeysTrackPlayList, indicesTrackPlayList);
        m_2 existingTrackPlayList = m_2.b_2.a(connection, "trackPlayList");
        if (!infoTrackPlayList.equals(existingTrackPlayList)) {
            return new z_2.a_2(false, "trackPlayList(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackPlayListModel).\n Expected:\n" + infoTrackPlayList + "\n Found:\n" + existingTrackPlayList);
        }
        LinkedHashMap columnsTrackHistory = new LinkedHashMap();
        // The false matches the trackHistory CREATE statement, which declares id without NOT NULL.
        columnsTrackHistory.put("id", new m_2.a_2(1, "id", "INTEGER", null, false, 1));
        columnsTrackHistory.put("track_id", new m_2.a_2(0, "track_id", "INTEGER", null, true, 1));
        columnsTrackHistory.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsTrackHistory.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsTrackHistory.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsTrackHistory.put("start_time", new m_2.a_2(0, "start_time", "INTEGER", null, true, 1));
        columnsTrackHistory.put("stop_time", new m_2.a_2(0, "stop_time", "INTEGER", null, true, 1));
        columnsTrackHistory.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsTrackHistory.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsTrackHistory.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsTrackHistory.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsTrackHistory.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysTrackHistory = new LinkedHashSet();
        LinkedHashSet indicesTrackHistory = new LinkedHashSet();
        indicesTrackHistory.add(new m_2.d_2("index_trackHistory_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoTrackHistory = new m_2("trackHistory", columnsTrackHistory, foreignKeysTrackHistory, indicesTrackHistory);
        m_2 existingTrackHistory = m_2.b_2.a(connection, "trackHistory");
        if (!infoTrackHistory.equals(existingTrackHistory)) {
            return new z_2.a_2(false, "trackHistory(com.dormerex.musicplayer.mp3.audio.player.db.models.TrackHistoryModel).\n Expected:\n" + infoTrackHistory + "\n Found:\n" + existingTrackHistory);
        }
        LinkedHashMap columnsArtists = new LinkedHashMap();
        columnsArtists.put("id", new m_2.a_2(1, "id", "INTEGER", null, true, 1));
        columnsArtists.put("title", new m_2.a_2(0, "title", "TEXT", null, true, 1));
        columnsArtists.put("album_cnt", new m_2.a_2(0, "album_cnt", "INTEGER", null, true, 1));
        columnsArtists.put("track_cnt", new m_2.a_2(0, "track_cnt", "INTEGER", null, true, 1));
        columnsArtists.put("album_art", new m_2.a_2(0, "album_art", "TEXT", null, true, 1));
        columnsArtists.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsArtists.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsArtists.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsArtists.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsArtists.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsArtists.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsArtists.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsArtists.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysArtists = new LinkedHashSet();
        LinkedHashSet indicesArtists = new LinkedHashSet();
        indicesArtists.add(new m_2.d_2("index_artists_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoArtists = new m_2("artists", columnsArtists, foreignKeysArtists, indicesArtists);
        m_2 existingArtists = m_2.b_2.a(connection, "artists");
        if (!infoArtists.equals(existingArtists)) {
            return new z_2.a_2(false, "artists(com.dormerex.musicplayer.mp3.audio.player.db.models.Artist).\n Expected:\n" + infoArtists + "\n Found:\n" + existingArtists);
        }
        LinkedHashMap columnsAlbums = new LinkedHashMap();
        columnsAlbums.put("id", new m_2.a_2(1, "id", "INTEGER", null, true, 1));
        columnsAlbums.put("artist", new m_2.a_2(0, "artist", "TEXT", null, true, 1));
        columnsAlbums.put("title", new m_2.a_2(0, "title", "TEXT", null, true, 1));
        columnsAlbums.put("cover_art", new m_2.a_2(0, "cover_art", "TEXT", null, true, 1));
        columnsAlbums.put("year", new m_2.a_2(0, "year", "INTEGER", null, true, 1));
        columnsAlbums.put("track_cnt", new m_2.a_2(0, "track_cnt", "INTEGER", null, true, 1));
        columnsAlbums.put("artist_id", new m_2.a_2(0, "artist_id", "INTEGER", null, true, 1));
        columnsAlbums.put("date_added", new m_2.a_2(0, "date_added", "INTEGER", null, true, 1));
        columnsAlbums.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsAlbums.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsAlbums.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsAlbums.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsAlbums.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsAlbums.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsAlbums.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsAlbums.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysAlbums = new LinkedHashSet();
        LinkedHashSet indicesAlbums = new LinkedHashSet();
        indicesAlbums.add(new m_2.d_2("index_albums_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoAlbums = new m_2("albums", columnsAlbums, foreignKeysAlbums, indicesAlbums);
        m_2 existingAlbums = m_2.b_2.a(connection, "albums");
        if (!infoAlbums.equals(existingAlbums)) {
            return new z_2.a_2(false, "albums(com.dormerex.musicplayer.mp3.audio.player.db.models.AlbumModel).\n Expected:\n" + infoAlbums + "\n Found:\n" + existingAlbums);
        }
        LinkedHashMap columnsGenres = new LinkedHashMap();
        columnsGenres.put("id", new m_2.a_2(1, "id", "INTEGER", null, true, 1));
        columnsGenres.put("title", new m_2.a_2(0, "title", "TEXT", null, true, 1));
        columnsGenres.put("track_cnt", new m_2.a_2(0, "track_cnt", "INTEGER", null, true, 1));
        columnsGenres.put("album_art", new m_2.a_2(0, "album_art", "TEXT", null, true, 1));
        columnsGenres.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsGenres.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsGenres.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsGenres.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsGenres.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsGenres.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsGenres.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsGenres.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysGenres = new LinkedHashSet();
        LinkedHashSet indicesGenres = new LinkedHashSet();
        indicesGenres.add(new m_2.d_2("index_genres_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoGenres = new m_2("genres", columnsGenres, foreignKeysGenres, indicesGenres);
        m_2 existingGenres = m_2.b_2.a(connection, "genres");
        if (!infoGenres.equals(existingGenres)) {
            return new z_2.a_2(false, "genres(com.dormerex.musicplayer.mp3.audio.player.db.models.GenreModel).\n Expected:\n" + infoGenres + "\n Found:\n" + existingGenres);
        }
        LinkedHashMap columnsPlayStatistics = new LinkedHashMap();
        // The false matches the play_statistics_model CREATE statement, which declares id without
        // NOT NULL.
        columnsPlayStatistics.put("id", new m_2.a_2(1, "id", "INTEGER", null, false, 1));
        columnsPlayStatistics.put("track_id", new m_2.a_2(0, "track_id", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("start_play_time", new m_2.a_2(0, "start_play_time", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("end_play_time", new m_2.a_2(0, "end_play_time", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("total_duration", new m_2.a_2(0, "total_duration", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("finish_flag", new m_2.a_2(0, "finish_flag", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("status", new m_2.a_2(0, "status", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("create_data", new m_2.a_2(0, "create_data", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("update_date", new m_2.a_2(0, "update_date", "INTEGER", null, true, 1));
        columnsPlayStatistics.put("attribute1", new m_2.a_2(0, "attribute1", "TEXT", null, true, 1));
        columnsPlayStatistics.put("attribute2", new m_2.a_2(0, "attribute2", "TEXT", null, true, 1));
        columnsPlayStatistics.put("attribute3", new m_2.a_2(0, "attribute3", "TEXT", null, true, 1));
        columnsPlayStatistics.put("attribute4", new m_2.a_2(0, "attribute4", "TEXT", null, true, 1));
        columnsPlayStatistics.put("attribute5", new m_2.a_2(0, "attribute5", "TEXT", null, true, 1));
        LinkedHashSet foreignKeysPlayStatistics = new LinkedHashSet();
        LinkedHashSet indicesPlayStatistics = new LinkedHashSet();
        indicesPlayStatistics.add(new m_2.d_2("index_play_statistics_model_id", Collections.singletonList("id"), Collections.singletonList("ASC"), true));
        m_2 infoPlayStatistics = new m_2("play_statistics_model", columnsPlayStatistics, foreignKeysPlayStatistics, indicesPlayStatistics);
        m_2 existingPlayStatistics = m_2.b_2.a(connection, "play_statistics_model");
        // The branch is inverted for the last table: success is returned only here, after all nine
        // tables have matched. A mismatch falls through to the failure report below.
        if (infoPlayStatistics.equals(existingPlayStatistics)) {
            return new z_2.a_2(true, null);
        }
        // Reached only when play_statistics_model differs; every earlier table has already
        // matched.
        return new z_2.a_2(false, "play_statistics_model(com.dormerex.musicplayer.mp3.audio.player.db.models.PlayStatisticsModel).\n Expected:\n" + infoPlayStatistics + "\n Found:\n" + existingPlayStatistics);
    }
}
